/*
 * Stores the activity and the response when built, so every run passes that same string to
 * LoginActivity_.callSuperHandleLoginResponse, whatever happens to the caller's copy later.
 */
package cn.com.garvalio.login;

/**
 * Hands the login answer to the base handler on the main thread.
 */
class LoginResponseRunnable
  implements Runnable
{
  final LoginActivity_ activity;
  private final String response;
  
  LoginResponseRunnable(LoginActivity_ paramLoginActivity_, String paramString)
  {
    this.activity = paramLoginActivity_;
    this.response = paramString;
  }
  
  @Override
  public void run()
  {
    LoginActivity_.callSuperHandleLoginResponse(this.activity, this.response);
  }
}
