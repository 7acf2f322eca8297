/*
 * Background task that runs load on the MoreMessageActivity_; the id, delay and serial go
 * unchanged to the BackgroundExecutor.Task constructor.
 */
package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

class MessageLoadTask extends BackgroundExecutor.Task {
    final MoreMessageActivity_ activity;

    MessageLoadTask(MoreMessageActivity_ activity_, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity_;
    }

    @Override
    public void execute() {
        try {
            this.activity.load();
        } catch (Throwable legacyThrowable) {
            // Any Throwable from load goes to the default uncaught exception handler for the
            // current thread instead of escaping execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), legacyThrowable);
        }
    }
}
