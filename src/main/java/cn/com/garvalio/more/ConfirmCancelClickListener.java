/*
 * Confirm button of the account-cancel dialog. It closes the dialog, then cancels the account
 * using the trade account the delete listener already stored on the activity.
 */
package cn.com.garvalio.more;

import android.view.View;

class ConfirmCancelClickListener implements View.OnClickListener {

	final AccountCancelListener owner;

	private final int position;

	ConfirmCancelClickListener(AccountCancelListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.activity.messageDialog.dismiss();
		owner.activity.cancelAccount(position);
	}
}
