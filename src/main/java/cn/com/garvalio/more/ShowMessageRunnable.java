package cn.com.garvalio.more;

class ShowMessageRunnable implements Runnable {

	final PersonalCenterMyBankCardActivity_ activity;

	private final String message;

	ShowMessageRunnable(PersonalCenterMyBankCardActivity_ activity,
			String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		PersonalCenterMyBankCardActivity_.access$200(activity, message);
	}
}
