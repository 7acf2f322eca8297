/*
 * Lets SplashActivity_.runSuperFinishAfterDelay be posted as a Runnable and run later for the
 * activity given at construction.
 */
package cn.com.garvalio;

class SplashFinishAfterDelayRunnable implements Runnable {

	final SplashActivity_ activity;

	SplashFinishAfterDelayRunnable(SplashActivity_ activity) {
		this.activity = activity;
	}



	@Override
	public void run() {
		SplashActivity_.runSuperFinishAfterDelay(activity);
	}
}
