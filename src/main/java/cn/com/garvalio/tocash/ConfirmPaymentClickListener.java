/*
 * On click, closes the TocashActivity's exit dialog and then logs the user out through
 * UserSession, passing that activity.
 */
package cn.com.garvalio.tocash;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class ConfirmPaymentClickListener implements View.OnClickListener {
    final TocashActivity activity;

    ConfirmPaymentClickListener(TocashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        UserSession.logout(activity);
    }
}
