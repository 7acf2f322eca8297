package cn.com.garvalio;

import cn.com.garvalio.util.ActivityLauncher;

class FinishDelayRunnable implements Runnable {

	final SplashActivity activity;

	FinishDelayRunnable(SplashActivity activity) {
		this.activity = activity;
	}



	@Override
	public void run() {
		ActivityLauncher.openHome(activity.activity);
		activity.finish();
	}
}
