/*
 * Creates an Intent aimed at TocashResultActivity_. getIntent returns that same instance, so
 * callers add extras to it directly.
 */
package cn.com.garvalio.tocash;

import android.content.Context;
import android.content.Intent;

public class TocashResultIntentBuilder {
	private Context context;
	private final Intent intent;

	public TocashResultIntentBuilder(Context context) {
		this.context = context;
		this.intent = new Intent(context, TocashResultActivity_.class);
	}

	public Intent getIntent() {
		return intent;
	}
}
