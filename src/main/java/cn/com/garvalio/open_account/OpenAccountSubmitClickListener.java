/*
 * Dismisses the promptDialog of its OpenAccountBankActivity on click and does nothing else.
 */
package cn.com.garvalio.open_account;

class OpenAccountSubmitClickListener implements android.view.View.OnClickListener {

	final OpenAccountBankActivity activity;

	OpenAccountSubmitClickListener(OpenAccountBankActivity openaccountbankactivity) {
		activity = openaccountbankactivity;
	}

	@Override
	public void onClick(android.view.View view) {

		activity.promptDialog.dismiss();

	}
}
