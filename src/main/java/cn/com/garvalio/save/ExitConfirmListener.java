/*
 * Confirm action of SaveResultSuccessActivity's exit dialog: it dismisses confirmDialog and then
 * logs the user out through UserSession, with the activity as context.
 */
package cn.com.garvalio.save;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class ExitConfirmListener implements View.OnClickListener {
	final SaveResultSuccessActivity activity;
	ExitConfirmListener(SaveResultSuccessActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		((SaveResultSuccessActivity) activity).confirmDialog.dismiss();
		UserSession.logout(activity);
	}
}
