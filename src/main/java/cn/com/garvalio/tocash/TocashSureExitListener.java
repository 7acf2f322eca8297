/*
 * Confirms secure exit from the confirm page. It dismisses the exitDialog that handleClick stored,
 * then logs the user out.
 */
package cn.com.garvalio.tocash;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class TocashSureExitListener implements View.OnClickListener {

	final TocashSureActivity activity;

	TocashSureExitListener(TocashSureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
		UserSession.logout(activity);
	}
}
