/*
 * Forwards back-button clicks to the bank-card activity's onViewClick, where that view id finishes
 * the screen.
 */
package cn.com.garvalio.more;

import android.view.View;

class BankCardBackClickListener implements View.OnClickListener {

	final PersonalCenterMyBankCardActivity_ activity;

	BankCardBackClickListener(PersonalCenterMyBankCardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
