/*
 * Holds an explicit Intent aimed at SaveResultSuccessActivity_, made once per builder. getIntent
 * returns that same instance, so extras set on it stay until launch.
 */
package cn.com.garvalio.save;

import android.content.Context;
import android.content.Intent;

public class SaveResultSuccessIntentBuilder
{
  private Context context;
  private final Intent intent;
  
  public SaveResultSuccessIntentBuilder(Context paramContext)
  {
    this.context = paramContext;
    this.intent = new Intent(paramContext, SaveResultSuccessActivity_.class);
  }
  
  public Intent getIntent()
  {
    return this.intent;
  }
}
