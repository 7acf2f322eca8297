/*
 * Cancel button of the mobile-pay tip dialog; it only dismisses the activity's current message
 * dialog.
 */
package cn.com.garvalio.more;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final AccountItemClickListener owner;

	DismissClickListener(AccountItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.messageDialog.dismiss();
	}
}
