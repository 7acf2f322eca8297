package cn.com.garvalio.open_account;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the second step via the static OpenAccountActivity1_.callSecondStep for the activity it was
 * built with.
 */
class SecondStepTask
  extends BackgroundExecutor.Task
{
  final OpenAccountActivity1_ activity;
  
  SecondStepTask(OpenAccountActivity1_ paramOpenAccountActivity1_, String id, int delay, String serial)
  {
    super(id, delay, serial);
    this.activity = paramOpenAccountActivity1_;
  }
  
  @Override
  public void execute()
  {
    try
    {
      OpenAccountActivity1_.callSecondStep(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any throwable is passed to the default uncaught handler rather than thrown out of execute().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
