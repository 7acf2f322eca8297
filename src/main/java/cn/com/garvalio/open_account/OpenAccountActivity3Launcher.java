/*
 * Builds an explicit Intent for OpenAccountActivity3_ once, at construction; start launches it
 * from the stored context and each call reuses that same Intent.
 */
package cn.com.garvalio.open_account;

import android.content.Context;
import android.content.Intent;

public class OpenAccountActivity3Launcher {

	private Context context;
	private final Intent intent;

	public OpenAccountActivity3Launcher(Context context) {
		this.context = context;
		intent = new Intent(context, cn.com.garvalio.open_account.OpenAccountActivity3_.class);
	}

	public void start() {
		context.startActivity(intent);
	}

}
