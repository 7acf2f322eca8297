/*
 * Handles a button in a MessageDialog: the dialog is taken from the clicked view's tag and closed,
 * then the login-timeout flow starts for the sure activity's context.
 */
package cn.com.garvalio.tocash;

import android.view.View;

import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

class ConfirmPayClickListener implements View.OnClickListener {
    final TocashSureActivity activity;

    ConfirmPayClickListener(TocashSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view carries its dialog as tag
        ((MessageDialog) v.getTag()).dismiss();
        UserSession.startLoginOverTime(activity.activity, false, true);
    }
}
