/*
 * Closes QuerysActivity when a "root_closed_activity" broadcast carries root_closed_activity_id 0.
 * Any other id, or a missing one (read as -1), is ignored.
 */
package cn.com.garvalio.query;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RootClosedReceiver extends BroadcastReceiver {
	final QuerysActivity activity;
	RootClosedReceiver(QuerysActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		int activityID = intent.getIntExtra("root_closed_activity_id", -1);
		if (action.equals("root_closed_activity") && this != null) {
			switch (activityID) {
			case 0:
				activity.finish();
				break;
			default:
				break;
			}

		}
	}
}
