/*
 * Click listener whose only action is dismissing the owner's confirmDialog, which must already be
 * created when clicked.
 */
package cn.com.garvalio.more;

import android.view.View;

class AddBankCardConfirmClickListener implements View.OnClickListener {
	final AddBankCardActivity owner;

	AddBankCardConfirmClickListener(AddBankCardActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.confirmDialog.dismiss();
	}
}
