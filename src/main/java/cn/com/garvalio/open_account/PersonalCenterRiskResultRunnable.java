/*
 * Lets a risk result reach PersonalCenterRiskActivity_ later, on whatever thread runs it. The
 * string is neither checked nor copied, so a null response arrives as null.
 */
package cn.com.garvalio.open_account;

/**
 * Holds one response string and passes it with the activity to
 * PersonalCenterRiskActivity_.callSuperParseRiskResult when run.
 */
class PersonalCenterRiskResultRunnable implements Runnable {

	final PersonalCenterRiskActivity_ activity;
	private final String content;

	PersonalCenterRiskResultRunnable(PersonalCenterRiskActivity_ personalcenterriskactivity_, String s) {
		activity = personalcenterriskactivity_;
		content = s;
	}

	@Override
	public void run() {
		PersonalCenterRiskActivity_.callSuperParseRiskResult(activity, content);
	}
}
