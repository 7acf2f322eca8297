/*
 * Runnable carrying one message string, captured at construction, which it passes to show on the
 * MoreMessageActivity_ when run.
 */
package cn.com.garvalio.more;

class MessageShowRunnable implements Runnable {
    final MoreMessageActivity_ activity;
    private final String message;

    MessageShowRunnable(MoreMessageActivity_ activity2, String message) {
        this.activity = activity2;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.show(this.message);
    }
}
