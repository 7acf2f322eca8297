/*
 * Defers one open-bank-card result for SaveActivity_ so it can be queued as a Runnable. The stored
 * string, named url, is passed on unchanged.
 */
package cn.com.garvalio.save;

/**
 * Carries one string, fixed at construction, to the inherited onOpenBankCardResult when run.
 */
class SaveOpenBankCardResultRunnable implements Runnable {
	final SaveActivity_ activity;
	private final String url;
	SaveOpenBankCardResultRunnable(SaveActivity_ activity, String url) {
		this.activity = activity;
		this.url = url;
	}
	@Override
	public void run() {
		SaveActivity_.callSuperOnOpenBankCardResult(activity, url) ;
	}
}
