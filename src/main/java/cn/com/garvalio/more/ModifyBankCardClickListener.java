package cn.com.garvalio.more;

import android.view.View;

/**
 * Click handler that only dismisses the owner's messageDialog.
 */
class ModifyBankCardClickListener implements View.OnClickListener {
	final MoreBaseActivity owner;

	ModifyBankCardClickListener(MoreBaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.messageDialog.dismiss();
	}
}
