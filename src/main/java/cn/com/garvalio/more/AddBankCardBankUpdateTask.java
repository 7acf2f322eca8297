/*
 * Runnable that, when run, hands the message string given at construction to the owner's
 * parseBankUpToDateResult, on whichever thread runs it.
 */
package cn.com.garvalio.more;

class AddBankCardBankUpdateTask implements Runnable {
	final PersonalCenterAddBankCardActivity_ owner;
	private final String message;

	AddBankCardBankUpdateTask(PersonalCenterAddBankCardActivity_ owner,
			String msg) {
		super();
		this.owner = owner;
		this.message = msg;
	}

	public void run() {
		owner.parseBankUpToDateResult(message);
	}
}
