/*
 * Creates the Intent for MoreSafeActivity_ at construction; start() launches it from the context
 * passed in.
 */
package cn.com.garvalio.more;

import android.content.Context;
import android.content.Intent;

public class SafeLauncher {

	private final Intent intent;
	private Context context;

	public SafeLauncher(Context c) {
		context = c;
		intent = new Intent(c, MoreSafeActivity_.class);
	}

	public void start() {
		context.startActivity(intent);
	}
}
