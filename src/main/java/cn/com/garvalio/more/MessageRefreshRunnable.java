/*
 * Runnable that calls refresh on the MoreMessageActivity_ it holds, on whichever thread runs it.
 */
package cn.com.garvalio.more;

class MessageRefreshRunnable implements Runnable {
    final MoreMessageActivity_ activity;

    MessageRefreshRunnable(MoreMessageActivity_ activity2) {
        this.activity = activity2;
    }

    @Override
    public void run() {
        this.activity.refresh();
    }
}
