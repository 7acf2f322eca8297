package cn.com.garvalio.more;

class ShowMessageWithCodeRunnable implements Runnable {

	final PersonalCenterMyBankCardActivity_ activity;

	private final String message;

	private final int code;

	ShowMessageWithCodeRunnable(PersonalCenterMyBankCardActivity_ activity,
			String message, int code) {
		this.activity = activity;
		this.message = message;
		this.code = code;
	}

	@Override
	public void run() {
		PersonalCenterMyBankCardActivity_.access$300(activity, message, code);
	}
}
