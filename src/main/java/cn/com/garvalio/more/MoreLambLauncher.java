/*
 * Builds an Intent for MoreLambActivity_ at construction; each launch call starts that same Intent
 * through the stored context.
 */
package cn.com.garvalio.more;

import android.content.Context;
import android.content.Intent;

public class MoreLambLauncher {

	private final Intent intent;

	private Context context;

	public MoreLambLauncher(Context context) {
		this.context=context;
		intent = new Intent(context, MoreLambActivity_.class);
	}

	public void launch() {
		
		context.startActivity(intent);
		
	}

}
