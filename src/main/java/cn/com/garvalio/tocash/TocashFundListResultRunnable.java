/*
 * Lets a fund list response reach the handler of TocashActivity_ later. The string is fixed when
 * the Runnable is made, and each run passes it on unchanged.
 */
package cn.com.garvalio.tocash;

/**
 * Holds the activity and message until run, then hands both on.
 */
class TocashFundListResultRunnable implements Runnable {
    final TocashActivity_ activity;
    private final String message;

    TocashFundListResultRunnable(TocashActivity_ activity, String str) {
        this.activity = activity;
        this.message = str;
    }

    @Override
    public void run() {
        TocashActivity_.callSuperHandleFundListResult(this.activity, this.message);
    }
}
