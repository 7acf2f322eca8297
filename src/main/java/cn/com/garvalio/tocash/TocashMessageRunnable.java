package cn.com.garvalio.tocash;

/**
 * Holds the activity and message until run, then hands both on.
 */
class TocashMessageRunnable implements Runnable {
    final TocashActivity_ activity;
    private final String message;

    TocashMessageRunnable(TocashActivity_ activity, String str) {
        this.activity = activity;
        this.message = str;
    }

    @Override
    public void run() {
        TocashActivity_.callSuperHandleFundListResult(this.activity, this.message);
    }
}
