package cn.com.garvalio;

class SplashInitRunnable implements Runnable {

	final SplashActivity_ activity;

	SplashInitRunnable(SplashActivity_ activity) {
		this.activity = activity;
	}



	@Override
	public void run() {
		SplashActivity_.runSuperSendExitMessage(activity);
	}
}
