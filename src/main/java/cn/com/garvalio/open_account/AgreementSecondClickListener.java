/*
 * Forwards every click it receives to handleClick on the OpenAccountAgreementActivity_ it was
 * built with, which dispatches on the view.
 */
package cn.com.garvalio.open_account;

class AgreementSecondClickListener implements android.view.View.OnClickListener {

	final OpenAccountAgreementActivity_ activity;

	AgreementSecondClickListener(OpenAccountAgreementActivity_ openaccountagreementactivity_) {
		activity = openaccountagreementactivity_;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.handleClick(view);
	}
}
