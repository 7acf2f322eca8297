package cn.com.garvalio.open_account;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the third step via the static OpenAccountActivity1_.callThirdStep for the activity it was
 * built with.
 */
class ThirdStepTask
  extends BackgroundExecutor.Task
{
  final OpenAccountActivity1_ activity;
  
  ThirdStepTask(OpenAccountActivity1_ paramOpenAccountActivity1_, String id, int delay, String serial)
  {
    super(id, delay, serial);
    this.activity = paramOpenAccountActivity1_;
  }
  
  @Override
  public void execute()
  {
    try
    {
      OpenAccountActivity1_.callThirdStep(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any throwable is passed to the default uncaught handler rather than thrown out of execute().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
