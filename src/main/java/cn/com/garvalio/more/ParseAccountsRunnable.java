/*
 * Carries a response string to the UI thread: PersonalCenterMyBankCardActivity_.parseAccounts
 * posts it, and run hands the string to the superclass parseAccounts through
 * callSuperParseAccounts.
 */
package cn.com.garvalio.more;

class ParseAccountsRunnable implements Runnable {

	final PersonalCenterMyBankCardActivity_ activity;

	private final String message;

	ParseAccountsRunnable(PersonalCenterMyBankCardActivity_ activity,
			String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		PersonalCenterMyBankCardActivity_.callSuperParseAccounts(activity, message);
	}
}
