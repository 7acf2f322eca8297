/*
 * On click, dismisses the activity's confirmDialog, which must already be assigned, then logs the
 * user out from that activity.
 */
package cn.com.garvalio.save;

import android.view.View;

class SaveCancelClickListener
  implements View.OnClickListener
{
  final SaveConfirmActivity activity;
  
  SaveCancelClickListener(SaveConfirmActivity paramSaveConfirmActivity)
  {
    this.activity = paramSaveConfirmActivity;
  }
  
  public void onClick(View paramView)
  {
    this.activity.confirmDialog.dismiss();
    cn.com.garvalio.util.UserSession.logout(this.activity);
  }
}
