/*
 * Click listener that passes each click and the clicked view straight to the owner's handleClick,
 * holding nothing else.
 */
package cn.com.garvalio.more;

import android.view.View;

class ModifyBankCardSelectClickListener implements View.OnClickListener {
	final PersonalCenterModifyBankCardActivity_ owner;

	ModifyBankCardSelectClickListener(
			PersonalCenterModifyBankCardActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.handleClick(v);
	}
}
