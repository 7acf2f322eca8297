/*
 * Queues a bank-support check result for SaveActivity_. The string kept in url goes to
 * onSupportCheckResult exactly as given, null included.
 */
package cn.com.garvalio.save;

/**
 * Carries one string, fixed at construction, to the inherited onSupportCheckResult when run.
 */
class SaveSupportCheckRunnable implements Runnable {
	final SaveActivity_ activity;
	private final String url;
	SaveSupportCheckRunnable(SaveActivity_ activity, String url) {
		this.activity = activity;
		this.url = url;
	}
	@Override
	public void run() {
		SaveActivity_.callSuperOnSupportCheckResult(activity, url) ;
	}
}
