package cn.com.garvalio.more;

/**
 * Holds one response string and hands it to handleSyncBankResult when run.
 */
class AddBankCardErrorTask implements Runnable {
	final PersonalCenterAddBankCardActivity_ owner;
	private final String message;

	AddBankCardErrorTask(PersonalCenterAddBankCardActivity_ owner, String msg) {
		super();
		this.owner = owner;
		this.message = msg;
	}

	public void run() {
		owner.handleSyncBankResult(message);
	}
}
