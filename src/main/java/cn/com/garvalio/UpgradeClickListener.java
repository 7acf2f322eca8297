/*
 * Update button of the forced-upgrade dialog: it hands the server's download URL to
 * SplashActivity.downloadAndInstall.
 */
package cn.com.garvalio;

import android.view.View;

import cn.com.garvalio.util.Logger;

class UpgradeClickListener implements View.OnClickListener {

	private final String upgradeUrl;
	final SplashActivity activity;

	UpgradeClickListener(SplashActivity activity, String upgradeUrl) {
		this.activity = activity;
		this.upgradeUrl = upgradeUrl;
	}



	@Override
	public void onClick(View v) {
		Logger.logDebug("SplashActivity", "下载" + this.upgradeUrl + "的文件并安装");
		activity.downloadAndInstall(this.upgradeUrl);
	}
}
