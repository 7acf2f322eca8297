/*
 * A BackgroundExecutor task built from an id, a delay and a serial key; when executed, it calls
 * LoginActivity_.callSuperRequestLogin on the activity it holds.
 */
package cn.com.garvalio.login;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Runs the base requestLogin off the main thread through the activity's bridge.
 */
class LoginRequestTask
  extends BackgroundExecutor.Task
{
  final LoginActivity_ activity;
  
  LoginRequestTask(LoginActivity_ paramLoginActivity_, String id, int delay, String serial)
  {
    super(id, delay, serial);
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
      // Any Throwable, including an Error, goes to the default uncaught handler instead of
      // escaping execute().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
