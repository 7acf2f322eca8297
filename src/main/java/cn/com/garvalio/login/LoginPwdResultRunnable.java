/*
 * Keeps the activity and one result string from construction; each run passes that same pair to
 * LoginPwdActivity_.callSuperPostResult on whichever thread runs it.
 */
package cn.com.garvalio.login;

/**
 * Hands the result of the gesture check to the base postResult on the main thread.
 */
class LoginPwdResultRunnable
  implements Runnable
{
  final LoginPwdActivity_ activity;
  private final String result;
  
  LoginPwdResultRunnable(LoginPwdActivity_ paramLoginPwdActivity_, String paramString)
  {
    this.activity = paramLoginPwdActivity_;
    this.result = paramString;
  }
  
  @Override
  public void run()
  {
    LoginPwdActivity_.callSuperPostResult(this.activity, this.result);
  }
}
