package cn.com.garvalio.open_account;

/**
 * Runs the fourth step via the static OpenAccountActivity1_.callFourthStep for the activity it was
 * built with.
 */
class FourthStepTask
  extends a.a.a.b
{
  final OpenAccountActivity1_ activity;
  
  FourthStepTask(OpenAccountActivity1_ paramOpenAccountActivity1_, String paramString1, int paramInt, String paramString2)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramOpenAccountActivity1_;
  }
  
  @Override
  public void a()
  {
    try
    {
      OpenAccountActivity1_.callFourthStep(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any throwable is passed to the default uncaught handler rather than thrown out of a().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
