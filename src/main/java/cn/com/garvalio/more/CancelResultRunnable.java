/*
 * Carries a message and an int code to PersonalCenterMyBankCardActivity_.callSuperOnCancelResult,
 * which receives both unchanged whenever the runnable is run.
 */
package cn.com.garvalio.more;

class CancelResultRunnable implements Runnable {

	final PersonalCenterMyBankCardActivity_ activity;

	private final String message;

	private final int code;

	CancelResultRunnable(PersonalCenterMyBankCardActivity_ activity,
			String message, int code) {
		this.activity = activity;
		this.message = message;
		this.code = code;
	}

	@Override
	public void run() {
		PersonalCenterMyBankCardActivity_.callSuperOnCancelResult(activity, message, code);
	}
}
