/*
 * Exit button of the forced-upgrade dialog: it dismisses that dialog and calls
 * UserSession.broadcastRootOpened with the splash activity.
 */
package cn.com.garvalio;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class ExitClickListener implements View.OnClickListener {

	final SplashActivity activity;

	ExitClickListener(SplashActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onClick(View v) {
		activity.upgradeDialog.dismiss();
		UserSession.broadcastRootOpened(activity.activity);
	}
}
