package cn.com.garvalio.open_account;

/**
 * Holds one response string and passes it with the activity to
 * PersonalCenterRiskActivity_.access$200 when run.
 */
class PersonalCenterSubmitRunnable implements Runnable {

	final PersonalCenterRiskActivity_ activity;
	private final String content;

	PersonalCenterSubmitRunnable(PersonalCenterRiskActivity_ personalcenterriskactivity_, String s) {
		activity = personalcenterriskactivity_;
		content = s;
	}

	@Override
	public void run() {
		PersonalCenterRiskActivity_.access$200(activity, content);
	}
}
