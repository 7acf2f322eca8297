package cn.com.garvalio.more;

import android.view.View;

/**
 * Click handler that only dismisses the owner's dialog3.
 */
class ModifyBankCardClickListener implements View.OnClickListener {
	final MoreBaseActivity owner;

	ModifyBankCardClickListener(MoreBaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog3.dismiss();
	}
}
