/*
 * Forwards clicks to the bank-card activity's onViewClick, which chooses the action by the clicked
 * view's id.
 */
package cn.com.garvalio.more;

import android.view.View;

class BankCardAddClickListener implements View.OnClickListener {

	final PersonalCenterMyBankCardActivity_ activity;

	BankCardAddClickListener(PersonalCenterMyBankCardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
