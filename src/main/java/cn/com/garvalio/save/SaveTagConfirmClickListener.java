/*
 * Confirm listener that closes the MessageDialog stored as the clicked view's tag, then starts the
 * login-timeout flow from the activity's activity field.
 */
package cn.com.garvalio.save;

import android.view.View;

class SaveTagConfirmClickListener
  implements View.OnClickListener
{
  final SaveConfirmActivity activity;
  
  SaveTagConfirmClickListener(SaveConfirmActivity paramSaveConfirmActivity)
  {
    this.activity = paramSaveConfirmActivity;
  }
  
  public void onClick(View paramView)
  {
    ((cn.com.garvalio.view.MessageDialog)paramView.getTag()).dismiss();
    cn.com.garvalio.util.UserSession.startLoginOverTime(this.activity.activity, false, true);
  }
}
