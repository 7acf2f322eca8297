/*
 * Creates an Intent aimed at TocashRequestActivity_. getIntent returns that same instance each
 * time, so extras added to it build up.
 */
package cn.com.garvalio.tocash;

import android.content.Context;
import android.content.Intent;

public class TocashRequestIntentBuilder {
	private Context context;
	private final Intent intent;

	public TocashRequestIntentBuilder(Context context) {
		this.context = context;
		this.intent = new Intent(context, TocashRequestActivity_.class);
	}

	public Intent getIntent() {
		return intent;
	}
}
