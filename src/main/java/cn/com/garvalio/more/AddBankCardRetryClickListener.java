/*
 * Click listener that only dismisses the owner's confirmDialog, so that dialog must exist before
 * the click arrives.
 */
package cn.com.garvalio.more;

import android.view.View;

class AddBankCardRetryClickListener implements View.OnClickListener {
	final AddBankCardActivity owner;

	AddBankCardRetryClickListener(AddBankCardActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.confirmDialog.dismiss();
	}
}
