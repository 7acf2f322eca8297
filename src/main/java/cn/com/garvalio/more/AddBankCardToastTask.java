/*
 * Runnable that, when run, shows the message captured at construction through the owner's
 * showToast.
 */
package cn.com.garvalio.more;

class AddBankCardToastTask implements Runnable {
	final PersonalCenterAddBankCardActivity_ owner;
	private final String message;

	AddBankCardToastTask(PersonalCenterAddBankCardActivity_ owner, String msg) {
		super();
		this.owner = owner;
		this.message = msg;
	}

	public void run() {
		owner.showToast(message);
	}
}
