/*
 * Click listener that passes each click and the clicked view straight to the owner's handleClick,
 * holding nothing else.
 */
package cn.com.garvalio.more;

import android.view.View;

class ModifyBankCardOptionClickListener implements View.OnClickListener {
	final PersonalCenterModifyBankCardActivity_ owner;

	ModifyBankCardOptionClickListener(
			PersonalCenterModifyBankCardActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.handleClick(v);
	}
}
