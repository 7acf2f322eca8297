package cn.com.garvalio.login;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the base requestLogin off the main thread through the activity's bridge.
 */
class LoginRequestTask
  extends BackgroundExecutor.Task
{
  final LoginActivity_ activity;
  
  LoginRequestTask(LoginActivity_ paramLoginActivity_, String paramString1, int paramInt, String paramString2)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramLoginActivity_;
  }
  
  @Override
  public void execute()
  {
    try
    {
      LoginActivity_.callSuperRequestLogin(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
