/*
 * Confirm button of the bank-card safe-exit dialog: it dismisses the activity's current dialog,
 * then logs the user out through UserSession with the activity as context.
 */
package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class SafeExitClickListener2 implements View.OnClickListener {

	final MyBankCardBaseActivity activity;

	SafeExitClickListener2(MyBankCardBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
		UserSession.logout(activity);
	}

}
