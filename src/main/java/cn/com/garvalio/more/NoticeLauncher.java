/*
 * Builds the Intent for MoreNoticeActivity_ once in the constructor; start() launches it from the
 * stored context.
 */
package cn.com.garvalio.more;

import android.content.Context;
import android.content.Intent;

public class NoticeLauncher {

	private final Intent intent;
	private Context context;

	public NoticeLauncher(Context c) {
		context = c;
		intent = new Intent(c, MoreNoticeActivity_.class);
	}

	public void start() {
		context.startActivity(intent);
	}
}
