/*
 * Builds one explicit Intent for MoreMessageActivity_ at construction and starts it from the
 * stored context each time start is called.
 */
package cn.com.garvalio.more;

import android.content.Context;
import android.content.Intent;

public class MessageActivityLauncher {
    private Context context;

    private final Intent intent;

    public MessageActivityLauncher(Context context) {
        this.context = context;
        this.intent = new Intent(context, MoreMessageActivity_.class);
    }

    public void start() {
        context.startActivity(this.intent);
    }
}
