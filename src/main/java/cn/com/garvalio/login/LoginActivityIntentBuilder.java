/*
 * Builds an explicit Intent for LoginActivity_; build returns the same Intent object every time,
 * so extras a caller puts on it stay on it.
 */
package cn.com.garvalio.login;

import android.content.Context;
import android.content.Intent;

public class LoginActivityIntentBuilder
{
  private Context context;
  private final Intent intent;
  
  public LoginActivityIntentBuilder(Context paramContext)
  {
    this.context = paramContext;
    this.intent = new Intent(paramContext, LoginActivity_.class);
  }
  
  public Intent build()
  {
    return this.intent;
  }
}
