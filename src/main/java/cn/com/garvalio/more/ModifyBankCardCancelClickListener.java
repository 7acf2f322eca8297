/*
 * Cancel button of the password dialog: hides the keyboard for the owner's passwordDialog, then
 * dismisses that dialog without submitting anything.
 */
package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.util.CommonUtils;

class ModifyBankCardCancelClickListener implements View.OnClickListener {
	final ModifyBankCardBaseActivity owner;

	ModifyBankCardCancelClickListener(ModifyBankCardBaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.hideKeyboard(owner.activity, owner.passwordDialog);
		owner.passwordDialog.dismiss();
	}
}
