/*
 * Queues a query-result response for the main thread. When run, it passes the captured string
 * through the static bridge to the superclass's onQueryResultResponse, skipping the posting
 * override.
 */
package cn.com.garvalio.open_account;

/**
 * Holds one response string and passes it with the activity to
 * OpenAccountActivity1_.callSuperOnQueryResultResponse when run.
 */
class OpenAccountActivity1QueryResultRunnable implements Runnable {

	final OpenAccountActivity1_ activity;
	private final String content;

	OpenAccountActivity1QueryResultRunnable(OpenAccountActivity1_ openaccountactivity1_, String s) {
		activity = openaccountactivity1_;
		content = s;
	}

	@Override
	public void run() {
		OpenAccountActivity1_.callSuperOnQueryResultResponse(activity, content);
	}
}
