/*
 * Click listener that passes each click and the clicked view straight to the owner's onViewClick,
 * holding nothing else.
 */
package cn.com.garvalio.more;

import android.view.View;

class AddBankCardBackClickListener implements View.OnClickListener {
	final PersonalCenterAddBankCardActivity_ owner;

	AddBankCardBackClickListener(PersonalCenterAddBankCardActivity_ owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onViewClick(v);
	}
}
