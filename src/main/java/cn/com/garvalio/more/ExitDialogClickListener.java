/*
 * Confirm handler for the help screens' logout prompt: it dismisses the owner's messageDialog,
 * then calls UserSession.logout with the owner itself.
 */
package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class ExitDialogClickListener implements View.OnClickListener {

	final HelpActivityBase owner;

	ExitDialogClickListener(HelpActivityBase owner) {
		this.owner=owner;
	}

	@Override
	public void onClick(View view) {
		owner.messageDialog.dismiss();
		UserSession.logout(owner);

	}

}
