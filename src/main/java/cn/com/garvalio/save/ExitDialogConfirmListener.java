/*
 * Confirm handler for the failed-deposit screen's exit dialog: dismisses the dialog held in
 * exitDialog, which must already be set, then logs the user out.
 */
package cn.com.garvalio.save;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class ExitDialogConfirmListener
  implements View.OnClickListener
{
  final BaseSaveResultFailActivity activity;
  
  ExitDialogConfirmListener(BaseSaveResultFailActivity paramBaseSaveResultFailActivity)
  {
    this.activity = paramBaseSaveResultFailActivity;
  }
  
  public void onClick(View paramView)
  {
    this.activity.exitDialog.dismiss();
    UserSession.logout(this.activity);
  }
}
