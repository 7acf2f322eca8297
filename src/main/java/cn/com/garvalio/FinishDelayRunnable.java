/*
 * Runs when the splash delay ends. On first launch it records "guide_shown" and opens the guide;
 * on later launches it opens the home screen. In both cases it finishes the splash.
 */
package cn.com.garvalio;

import android.content.Intent;

import cn.com.garvalio.util.ActivityLauncher;

class FinishDelayRunnable implements Runnable {

	final SplashActivity activity;

	FinishDelayRunnable(SplashActivity activity) {
		this.activity = activity;
	}



	@Override
	public void run() {
		// 首次启动先进入引导页，引导页的最后一页再打开首页
		if (activity.preferences.getBoolean("guide_shown", false)) {
			ActivityLauncher.openHome(activity.activity);
		} else {
			// The flag is committed before the guide starts, so a later launch goes straight home
			// even if the guide is left early.
			activity.preferencesEditor.putBoolean("guide_shown", true).commit();
			activity.startActivity(new Intent(activity, GuideActivity_.class));
		}
		activity.finish();
	}
}
