/*
 * Wraps one Intent targeting MoreLambDetailActivity_, built once at construction; getIntent
 * returns that same instance on every call.
 */
package cn.com.garvalio.more;

import android.content.Context;
import android.content.Intent;

public class MoreLambDetailLauncher {

	private final Intent intent;

	private Context context;

	public MoreLambDetailLauncher(Context context) {
		this.context=context;
		intent = new Intent(context, MoreLambDetailActivity_.class);
	}

	public Intent getIntent() {
		return intent;
	}

}
