/*
 * Queues the bonus query of QueryIncomeActivity_ for a start and end date on the
 * BackgroundExecutor, so the query runs off the caller's thread after the given delay.
 */
package cn.com.garvalio.query;

import org.androidannotations.api.BackgroundExecutor;

class IncomeQueryBonusTask extends BackgroundExecutor.Task {
  final QueryIncomeActivity_ activity;
  private final String       startDate;
  private final String       endDate;

  /**
   * id, delay and serial go only to the superclass; the date range is kept for execute().
   */
  IncomeQueryBonusTask(QueryIncomeActivity_ activity, String id, int delay, String serial, String startDate, String endDate) {
    super(id, delay, serial);
    this.activity = activity;
    this.startDate = startDate;
    this.endDate = endDate;
  }
  
  /**
   * Any Throwable is handed to the current thread's default uncaught exception handler instead of
   * leaving execute().
   */
  public void execute() {
    try {
      // Both dates reach the accessor exactly as stored, null or out of order included; nothing
      // here parses or compares them.
      QueryIncomeActivity_.callSuperQueryBonus(activity, startDate, endDate);
      return;
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
