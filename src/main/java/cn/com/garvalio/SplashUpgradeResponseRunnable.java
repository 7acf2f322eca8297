/*
 * Binds a SplashActivity_ and the upgrade response string, so runSuperOnUpgradeResponse can be
 * posted and called later.
 */
package cn.com.garvalio;

class SplashUpgradeResponseRunnable implements Runnable {

	final SplashActivity_ activity;
	private final String message;

	SplashUpgradeResponseRunnable(SplashActivity_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}



	@Override
	public void run() {
		SplashActivity_.runSuperOnUpgradeResponse(activity, message);
	}
}
