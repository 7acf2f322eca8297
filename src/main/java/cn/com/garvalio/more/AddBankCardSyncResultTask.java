/*
 * Capturing the activity and the string at construction lets the response be queued and handled
 * later, on whichever thread runs the task.
 */
package cn.com.garvalio.more;

/**
 * Holds one response string and hands it to handleSyncBankResult when run.
 */
class AddBankCardSyncResultTask implements Runnable {
	final PersonalCenterAddBankCardActivity_ owner;
	private final String message;

	AddBankCardSyncResultTask(PersonalCenterAddBankCardActivity_ owner, String msg) {
		super();
		this.owner = owner;
		this.message = msg;
	}

	public void run() {
		owner.handleSyncBankResult(message);
	}
}
