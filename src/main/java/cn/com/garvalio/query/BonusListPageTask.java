/*
 * Runs the page query of QueryIncomeActivity2_ as a BackgroundExecutor task, identified by id and
 * serial and started after delay. It carries nothing but the activity, so the query takes no
 * inputs from the task.
 */
package cn.com.garvalio.query;

import org.androidannotations.api.BackgroundExecutor;

class BonusListPageTask extends BackgroundExecutor.Task {
  final QueryIncomeActivity2_ activity;

  BonusListPageTask(QueryIncomeActivity2_ activity, String id, int delay, String serial) {
    super(id, delay, serial);
    this.activity = activity;
  }

  /**
   * Any Throwable is handed to the default uncaught exception handler instead of leaving execute().
   */
  public void execute() {
    try {
      QueryIncomeActivity2_.callSuperQueryPage(activity);
      return;
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
