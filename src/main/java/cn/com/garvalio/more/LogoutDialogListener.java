/*
 * Dismisses the MoreBaseActivity's secondaryDialog and then logs out through UserSession, passing
 * that activity, so the dialog is closed before logout runs.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.garvalio.util.UserSession;

class LogoutDialogListener implements OnClickListener {
    final MoreBaseActivity activity;

    LogoutDialogListener(MoreBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.secondaryDialog.dismiss();
        UserSession.logout(this.activity);
    }
}
