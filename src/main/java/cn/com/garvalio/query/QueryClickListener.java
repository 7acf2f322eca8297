/*
 * Handles the dialog's confirm click by dismissing the dialog, clearing skipDealRecord, then
 * logging the user out through UserSession, in that order.
 */
package cn.com.garvalio.query;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class QueryClickListener implements View.OnClickListener {
	final QuerysActivity activity;
	QueryClickListener(QuerysActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.skipDealRecord = false;
		UserSession.logout(activity);
	}
}
