/*
 * Click listener that forwards every click, with the clicked view, to the owner's handleClick; it
 * keeps no other state.
 */
package cn.com.garvalio.more;

import android.view.View;

class ModifyBankCardAgreeClickListener implements View.OnClickListener {
	final PersonalCenterModifyBankCardActivity_ owner;

	ModifyBankCardAgreeClickListener(
			PersonalCenterModifyBankCardActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.handleClick(v);
	}
}
