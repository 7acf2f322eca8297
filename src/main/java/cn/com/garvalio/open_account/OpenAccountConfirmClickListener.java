/*
 * Dismisses the promptDialog of its OpenAccountBankActivity on click and does nothing else.
 */
package cn.com.garvalio.open_account;

/**
 * 对话框取消
 **/
class OpenAccountConfirmClickListener implements android.view.View.OnClickListener {

	final OpenAccountBankActivity activity;

	OpenAccountConfirmClickListener(OpenAccountBankActivity openaccountbankactivity) {
		activity = openaccountbankactivity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.promptDialog.dismiss();
	}
}
