package cn.com.garvalio.open_account;

/**
 * Holds one response string and passes it with the activity to
 * PersonalCenterRiskActivity_.access$100 when run.
 */
class PersonalCenterLoadRunnable implements Runnable {

	final PersonalCenterRiskActivity_ activity;
	private final String content;

	PersonalCenterLoadRunnable(PersonalCenterRiskActivity_ personalcenterriskactivity_, String s) {
		activity = personalcenterriskactivity_;
		content = s;
	}

	@Override
	public void run() {
		PersonalCenterRiskActivity_.access$100(activity, content);
	}
}
