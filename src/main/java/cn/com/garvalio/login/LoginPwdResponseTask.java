/*
 * BackgroundExecutor task that lets LoginPwdActivity_ check a drawn pattern away from the calling
 * thread; execute passes the stored string to the static callSuperHandleLoginResponse bridge.
 */
package cn.com.garvalio.login;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Captures the response string at construction and later runs the base handleLoginResponse with it
 * through the activity's bridge.
 */
class LoginPwdResponseTask
  extends BackgroundExecutor.Task
{
  final LoginPwdActivity_ activity;
  private final String response;
  
  LoginPwdResponseTask(LoginPwdActivity_ paramLoginPwdActivity_, String id, int delay, String serial, String paramString3)
  {
    // id, delay and serial go unchanged to BackgroundExecutor.Task, which uses them to name the
    // task for cancelling, to wait before running, and to run tasks sharing a serial one at a
    // time.
    super(id, delay, serial);
    this.activity = paramLoginPwdActivity_;
    this.response = paramString3;
  }
  
  @Override
  public void execute()
  {
    try
    {
      LoginPwdActivity_.callSuperHandleLoginResponse(this.activity, this.response);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Errors are passed to the default uncaught-exception handler, not dropped.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
