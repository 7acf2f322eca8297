/*
 * Builds an intent aimed at OpenAccountActivity1_ once, at construction, and starts it from the
 * given context each time startOpenAccount is called.
 */
package cn.com.garvalio.open_account;

import android.content.Context;
import android.content.Intent;

public class OpenAccountIntentLauncher
{
  private Context context;
  private final Intent intent;
  
  public OpenAccountIntentLauncher(Context context)
  {
    this.context = context;
    intent = new Intent(context, OpenAccountActivity1_.class);
  }
  
  public void startOpenAccount()
  {
    this.context.startActivity(this.intent);
  }
}
