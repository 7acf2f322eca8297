/*
 * Forwards every click it receives to handleClick on the PersonalCenterRiskActivity_ it was built
 * with, which dispatches on the view.
 */
package cn.com.garvalio.open_account;

class RiskFirstClickListener implements android.view.View.OnClickListener {

	final PersonalCenterRiskActivity_ activity;

	RiskFirstClickListener(PersonalCenterRiskActivity_ personalcenterriskactivity_) {
		activity = personalcenterriskactivity_;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.handleClick(view);
	}
}
