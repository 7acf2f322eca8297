package cn.com.garvalio.more;

/**
 * Holds one response string and hands it to handleUploadSignedResult when run.
 */
class AddBankCardInfoTask implements Runnable {
	final PersonalCenterAddBankCardActivity_ owner;
	private final String message;

	AddBankCardInfoTask(PersonalCenterAddBankCardActivity_ owner, String msg) {
		super();
		this.owner = owner;
		this.message = msg;
	}

	public void run() {
		owner.handleUploadSignedResult(message);
	}
}
