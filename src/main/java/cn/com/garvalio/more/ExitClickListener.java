/*
 * Confirm handler for the help-detail exit dialog: it dismisses the owner's exitDialog, then logs
 * out through the owner's activity.
 */
package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class ExitClickListener implements View.OnClickListener {

	final HelpDetailActivity owner;

	ExitClickListener(HelpDetailActivity owner) {
		this.owner=owner;
	}

	@Override
	public void onClick(View view) {
		owner.exitDialog.dismiss();
		UserSession.logout(owner.activity);
	}

}
