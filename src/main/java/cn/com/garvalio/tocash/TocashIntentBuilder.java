/*
 * Creates an explicit Intent aimed at TocashActivity_ from a context; getIntent returns this one
 * instance on every call.
 */
package cn.com.garvalio.tocash;

import android.content.Context;
import android.content.Intent;

public class TocashIntentBuilder {
    private Context context_;
    private final Intent intent_;

    public TocashIntentBuilder(Context context) {
        this.context_ = context;
        this.intent_ = new Intent(context, TocashActivity_.class);
    }

    public Intent getIntent() {
        return this.intent_;
    }
}
