/*
 * The string is fixed when the task is built, so each run hands the same response to
 * handleUploadSignedResult on the thread that runs it.
 */
package cn.com.garvalio.more;

/**
 * Holds one response string and hands it to handleUploadSignedResult when run.
 */
class AddBankCardUploadResultTask implements Runnable {
	final PersonalCenterAddBankCardActivity_ owner;
	private final String message;

	AddBankCardUploadResultTask(PersonalCenterAddBankCardActivity_ owner, String msg) {
		super();
		this.owner = owner;
		this.message = msg;
	}

	public void run() {
		owner.handleUploadSignedResult(message);
	}
}
