/*
 * Runnable that, when run, passes the message string captured at construction to the owner's
 * parseBankCardsResult.
 */
package cn.com.garvalio.more;

class AddBankCardLoadTask implements Runnable {
	final PersonalCenterAddBankCardActivity_ owner;
	private final String message;

	AddBankCardLoadTask(PersonalCenterAddBankCardActivity_ owner, String msg) {
		super();
		this.owner = owner;
		this.message = msg;
	}

	public void run() {
		owner.parseBankCardsResult(message);
	}
}
