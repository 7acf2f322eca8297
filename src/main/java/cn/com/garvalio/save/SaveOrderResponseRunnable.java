/*
 * Lets SaveActivity_ parse an order response later: the Runnable is queued with the response
 * string, and each run passes that same string on.
 */
package cn.com.garvalio.save;

/**
 * Carries one string, fixed at construction, to the inherited parseOrderResponse when run.
 */
class SaveOrderResponseRunnable implements Runnable {
	final SaveActivity_ activity;
	private final String url;
	SaveOrderResponseRunnable(SaveActivity_ activity, String url) {
		this.activity = activity;
		this.url = url;
	}
	@Override
	public void run() {
		SaveActivity_.callSuperParseOrderResponse(activity, url) ;
	}
}
