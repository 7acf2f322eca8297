/*
 * Confirm button of the password dialog: each click runs the owner's confirmPassword, which checks
 * the input before submitting.
 */
package cn.com.garvalio.more;

import android.view.View;

class ModifyBankCardConfirmClickListener implements View.OnClickListener {
	final ModifyBankCardBaseActivity owner;

	ModifyBankCardConfirmClickListener(ModifyBankCardBaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.confirmPassword();
	}
}
