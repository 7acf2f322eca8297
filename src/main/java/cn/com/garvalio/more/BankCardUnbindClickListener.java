/*
 * Passes clicks straight to the bank-card activity's onViewClick, which dispatches on the view id.
 */
package cn.com.garvalio.more;

import android.view.View;

class BankCardUnbindClickListener implements View.OnClickListener {

	final PersonalCenterMyBankCardActivity_ activity;

	BankCardUnbindClickListener(PersonalCenterMyBankCardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
