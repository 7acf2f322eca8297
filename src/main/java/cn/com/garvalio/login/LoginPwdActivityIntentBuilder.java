/*
 * Starts LoginPwdActivity_ from the given context with an explicit Intent that carries no extras.
 */
package cn.com.garvalio.login;

import android.content.Context;
import android.content.Intent;

public class LoginPwdActivityIntentBuilder
{
  private Context context;
  private final Intent intent;
  
  public LoginPwdActivityIntentBuilder(Context paramContext)
  {
    this.context = paramContext;
    this.intent = new Intent(paramContext, LoginPwdActivity_.class);
  }
  
  public void start()
  {
    this.context.startActivity(this.intent);
  }
}
