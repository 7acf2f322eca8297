/*
 * Confirm button of the exit dialog: closes the dialog, then logs the user out through UserSession
 * with this activity.
 */
package cn.com.garvalio.tocash;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class ExitConfirmClickListener implements View.OnClickListener{
	
	final BaseTocashRequestActivity activity;
	
	ExitConfirmClickListener(BaseTocashRequestActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
		UserSession.logout(activity);
	}

}
