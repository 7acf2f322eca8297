/*
 * Finishes its activity on a "root_closed_activity" broadcast, choosing the scope from the
 * "root_closed_activity_id" extra. 0 closes every registered activity, 1 closes all but
 * HomeActivity, and 2 closes only the two open-account screens. A missing extra reads as -1 and,
 * like any other unknown id, does nothing. Activities that are already finishing are skipped.
 */
package cn.com.garvalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.garvalio.home.HomeActivity;
import cn.com.garvalio.open_account.OpenAccountActivity2;
import cn.com.garvalio.open_account.OpenAccountBankActivity;

class RootClosedReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	RootClosedReceiver(BaseActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		// 获取广播携带的页面ID
		int activityId = intent.getIntExtra(
				"root_closed_activity_id", -1);

		if (action.equals("root_closed_activity") && this != null
				&& !activity.isFinishing()) {
			// Each activity holds its own receiver, so one broadcast is checked against every
			// registered activity in turn.
			switch (activityId) {
			// 关闭所有页面
			case 0:
				activity.finish();
				break;
			// 保留主页面
			case 1:
				if (!(activity instanceof HomeActivity)) {
					activity.finish();
				}
				break;
			// 关闭开户页面
			case 2:
				if ((activity instanceof OpenAccountBankActivity)
						|| (activity instanceof OpenAccountActivity2)) {
					activity.finish();
				}
				break;
			default:

				break;
			}
		}
	}
}
