// Stand-in for the Umeng analytics SDK: the app's calls are accepted and nothing is recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void setDebugMode(boolean debug) {
	}

	/**
	 * In the Umeng SDK, onResume and onPause together time each activity visit as a session; here
	 * both return at once.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}
}
