/*
 * Creates an explicit Intent aimed at TocashSureActivity_ from a context; getIntent returns that
 * same instance on every call.
 */
package cn.com.garvalio.tocash;

import android.content.Context;
import android.content.Intent;

public class SureActivityIntentBuilder {
    private Context context_;
    private final Intent intent_;

    public SureActivityIntentBuilder(Context context) {
        this.context_ = context;
        this.intent_ = new Intent(context, TocashSureActivity_.class);
    }

    public Intent getIntent() {
        return this.intent_;
    }
}
