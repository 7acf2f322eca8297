package cn.com.garvalio.save;

import android.content.Context;
import android.content.Intent;

/**
 * Starts SaveActivity_ with no extras. Pass an Activity context, since no NEW_TASK flag is set.
 */
public class SaveActivityLauncher {
	private Context context;
	private final Intent intent;
	public SaveActivityLauncher(Context context) {
		this.context = context;
		intent = new Intent(context, SaveActivity_.class);
	}
	public void start() {
		context.startActivity(intent);
	}
}
