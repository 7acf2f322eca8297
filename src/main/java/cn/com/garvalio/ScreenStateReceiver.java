/*
 * Serves one BaseActivity: a broadcast with the custom action "finish" closes that activity, and
 * the screen turning off sets BaseActivity's static needVerifyPwd flag, which every BaseActivity
 * shares.
 */
package cn.com.garvalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenStateReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	ScreenStateReceiver(BaseActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("finish".equals(action)) {
			activity.finish();
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			// 锁屏后回到应用时需要验证手势密码
			BaseActivity.needVerifyPwd = true;
		}
	}
}
