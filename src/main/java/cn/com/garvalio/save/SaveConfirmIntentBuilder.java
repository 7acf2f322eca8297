/*
 * Holds an explicit Intent aimed at SaveConfirmActivity_, made once per builder. getIntent returns
 * that same instance, so extras put on it remain until launch.
 */
package cn.com.garvalio.save;

import android.content.Context;
import android.content.Intent;

public class SaveConfirmIntentBuilder
{
  private Context context;
  private final Intent intent;
  
  public SaveConfirmIntentBuilder(Context paramContext)
  {
    this.context = paramContext;
    this.intent = new Intent(paramContext, SaveConfirmActivity_.class);
  }
  
  public Intent getIntent()
  {
    return this.intent;
  }
}
