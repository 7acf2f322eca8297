/*
 * Carries a bank-list response from a background thread into the activity's superclass handler.
 * Once posted to the main looper, run() hands the stored string over unchanged.
 */
package cn.com.garvalio.open_account;

/**
 * Holds one response string and passes it with the activity to
 * OpenAccountActivity1_.callSuperOnBankListResult when run.
 */
class OpenAccountActivity1BankListRunnable implements Runnable {

	final OpenAccountActivity1_ activity;
	private final String content;

	OpenAccountActivity1BankListRunnable(OpenAccountActivity1_ openaccountactivity1_, String s) {
		activity = openaccountactivity1_;
		content = s;
	}

	@Override
	public void run() {
		OpenAccountActivity1_.callSuperOnBankListResult(activity, content);
	}
}
