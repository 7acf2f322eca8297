/*
 * Delivers a redemption response string to TocashSureActivity_ when run, so it can be queued as a
 * Runnable and handled later on the thread that runs it.
 */
package cn.com.garvalio.tocash;

/**
 * The message is fixed at construction and passed unchanged when run.
 */
class SureRedemptionResponseRunnable implements Runnable {
    final TocashSureActivity_ activity;
    private final String message;

    SureRedemptionResponseRunnable(TocashSureActivity_ activity, String str) {
        this.activity = activity;
        this.message = str;
    }

    @Override
    public void run() {
        TocashSureActivity_.callSuperHandleRedemptionResponse(this.activity, this.message);
    }
}
