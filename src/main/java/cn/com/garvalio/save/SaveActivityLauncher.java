package cn.com.garvalio.save;

import android.content.Context;
import android.content.Intent;

import cn.com.garvalio.util.UserSession;

/**
 * Starts SaveActivity_ with the session's netvalues, as openSave does. Pass an Activity context,
 * since no NEW_TASK flag is set.
 */
public class SaveActivityLauncher {
	private Context context;
	private final Intent intent;
	public SaveActivityLauncher(Context context) {
		this.context = context;
		intent = new Intent(context, SaveActivity_.class);
		intent.putExtra("Netvalue", UserSession.getNetvalues());
	}
	public void start() {
		context.startActivity(intent);
	}
}
