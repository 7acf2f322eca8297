package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

/**
 * BackgroundExecutor task whose execute() calls runSuperCheckUpdate on the activity.
 */
class MoreCheckUpdateTask extends BackgroundExecutor.Task
{
  final MoreActivity_ activity;

  MoreCheckUpdateTask(MoreActivity_ paramMoreActivity_, String paramString1, int paramInt, String paramString2)
  {
    super(paramString1, paramInt, paramString2);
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
