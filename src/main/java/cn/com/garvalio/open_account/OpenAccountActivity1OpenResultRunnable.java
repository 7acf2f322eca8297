/*
 * Holds an open-account response until the main looper runs it. run() then forwards the captured
 * string and activity to the static bridge, which calls the superclass handler.
 */
package cn.com.garvalio.open_account;

/**
 * Holds one response string and passes it with the activity to
 * OpenAccountActivity1_.callSuperOnOpenAccountResult when run.
 */
class OpenAccountActivity1OpenResultRunnable implements Runnable {

	final OpenAccountActivity1_ activity;
	private final String content;

	OpenAccountActivity1OpenResultRunnable(OpenAccountActivity1_ openaccountactivity1_, String s) {
		activity = openaccountactivity1_;
		content = s;
	}

	@Override
	public void run() {
		OpenAccountActivity1_.callSuperOnOpenAccountResult(activity, content);
	}
}
