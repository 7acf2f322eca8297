/*
 * Runnable that, when run, passes the message string captured at construction to the owner's
 * parseBankCardsResult.
 */
package cn.com.garvalio.more;

class ModifyBankCardLoadTask implements Runnable {
	final PersonalCenterModifyBankCardActivity_ owner;
	private final String message;

	ModifyBankCardLoadTask(PersonalCenterModifyBankCardActivity_ owner,
			String msg) {
		super();
		this.owner = owner;
		this.message = msg;
	}

	public void run() {
		owner.parseBankCardsResult(message);
	}
}
