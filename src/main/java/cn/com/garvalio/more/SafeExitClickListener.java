/*
 * Confirm handler for the exit dialog: it dismisses the activity's confirmDialog first, then logs
 * out through UserSession with the activity.
 */
package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class SafeExitClickListener implements View.OnClickListener {

	final AddBankCardActivity activity;

	SafeExitClickListener(final AddBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.confirmDialog.dismiss();
		UserSession.logout(activity);
	}
}
