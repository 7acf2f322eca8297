package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.util.UserSession;

/**
 * Dismisses the owner's current messageDialog, then logs the user out through UserSession.
 */
class ModifyBankCardQuitClickListener implements View.OnClickListener {
	final ModifyBankCardBaseActivity owner;

	ModifyBankCardQuitClickListener(ModifyBankCardBaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.messageDialog.dismiss();
		UserSession.logout(owner);
	}
}
