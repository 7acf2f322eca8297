/*
 * Confirm handler for the help-list logout dialog: it dismisses owner.dialog, then logs out
 * through the owner's activity.
 */
package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class LogoutClickListener implements View.OnClickListener {

	final HelpListActivity owner;

	LogoutClickListener(HelpListActivity owner) {
		this.owner=owner;
	}

	@Override
	public void onClick(View view) {
		owner.dialog.dismiss();
		UserSession.logout(owner.activity);
			
		
	}

}
