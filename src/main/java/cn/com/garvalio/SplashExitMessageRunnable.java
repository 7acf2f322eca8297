/*
 * Lets a SplashActivity_'s runSuperSendExitMessage be posted as a Runnable and called later.
 */
package cn.com.garvalio;

class SplashExitMessageRunnable implements Runnable {

	final SplashActivity_ activity;

	SplashExitMessageRunnable(SplashActivity_ activity) {
		this.activity = activity;
	}



	@Override
	public void run() {
		SplashActivity_.runSuperSendExitMessage(activity);
	}
}
