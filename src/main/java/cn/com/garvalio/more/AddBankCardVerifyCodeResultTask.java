/*
 * Because the response is captured at construction, the task can be queued and run later; each run
 * parses the same string through parseQueryVerifyCodeResult.
 */
package cn.com.garvalio.more;

/**
 * Holds one response string and hands it to parseQueryVerifyCodeResult when run.
 */
class AddBankCardVerifyCodeResultTask implements Runnable {
	final PersonalCenterAddBankCardActivity_ owner;
	private final String message;

	AddBankCardVerifyCodeResultTask(PersonalCenterAddBankCardActivity_ owner, String msg) {
		super();
		this.owner = owner;
		this.message = msg;
	}

	public void run() {
		owner.parseQueryVerifyCodeResult(message);
	}
}
