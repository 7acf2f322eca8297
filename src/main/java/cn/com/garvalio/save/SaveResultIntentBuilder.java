/*
 * Builds an Intent aimed at SaveResultSuccessManualMoreInfoActivity_. getIntent returns that same
 * instance each time, so any extras put on it stay on this builder's intent.
 */
package cn.com.garvalio.save;

import android.content.Context;
import android.content.Intent;

public class SaveResultIntentBuilder {
	private Context context;
	private final Intent intent;
	public SaveResultIntentBuilder(Context context) {
		this.context = context;
		intent = new Intent(context, SaveResultSuccessManualMoreInfoActivity_.class);
	}
	public Intent getIntent() {
		return intent;
	}
}
