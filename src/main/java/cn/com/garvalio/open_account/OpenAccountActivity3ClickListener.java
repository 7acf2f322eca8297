/*
 * Forwards every click it receives to handleClick on the OpenAccountActivity3_ it was built with,
 * which dispatches on the view.
 */
package cn.com.garvalio.open_account;

class OpenAccountActivity3ClickListener implements android.view.View.OnClickListener {

	final OpenAccountActivity3_ activity;

	OpenAccountActivity3ClickListener(OpenAccountActivity3_ openaccountactivity3_) {
		activity = openaccountactivity3_;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.handleClick(view);
	}
}
