/*
 * Confirm button of the strategy safe-exit dialog: it dismisses the current dialog and logs out
 * through UserSession, using the activity's activity field as context.
 */
package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class StrategyExitClickListener implements View.OnClickListener {

	final StrategyBaseActivity activity;

	StrategyExitClickListener(StrategyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
		UserSession.logout(activity.activity);
	}

}
