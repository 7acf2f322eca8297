package cn.com.garvalio;

class SplashRefreshRunnable implements Runnable {

	final SplashActivity_ activity;

	SplashRefreshRunnable(SplashActivity_ activity) {
		this.activity = activity;
	}



	@Override
	public void run() {
		SplashActivity_.runSuperFinishAfterDelay(activity);
	}
}
