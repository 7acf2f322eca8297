/*
 * Queued by MoreActivity_.checkUpdate, the task runs on a BackgroundExecutor thread and reaches
 * the base checkUpdate through the static bridge; calling checkUpdate on the activity would only
 * queue yet another task.
 */
package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

/**
 * BackgroundExecutor task whose execute() calls runSuperCheckUpdate on the activity.
 */
class MoreCheckUpdateTask extends BackgroundExecutor.Task
{
  final MoreActivity_ activity;

  MoreCheckUpdateTask(MoreActivity_ paramMoreActivity_, String id, int delay, String serial)
  {
    // id, delay and serial go straight to BackgroundExecutor.Task; MoreActivity_ passes empty
    // strings and 0.
    super(id, delay, serial);
    this.activity = paramMoreActivity_;
  }

  @Override
  public void execute()
  {
    try
    {
      // No arguments are captured. The activity supplies all the state.
      MoreActivity_.runSuperCheckUpdate(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable, including an Error, goes to the default handler instead of leaving execute().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
