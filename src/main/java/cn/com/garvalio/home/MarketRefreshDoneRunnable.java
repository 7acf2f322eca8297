/*
 * Lets the end of the pull-to-refresh be posted as a Runnable for the held MarketBaseActivity.
 */
package cn.com.garvalio.home;

/**
 * Ends the list's refresh on the UI thread after a failed fetch.
 */
class MarketRefreshDoneRunnable implements Runnable {
    final MarketBaseActivity activity;

    MarketRefreshDoneRunnable(MarketBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshListView.onRefreshComplete();
    }
}
