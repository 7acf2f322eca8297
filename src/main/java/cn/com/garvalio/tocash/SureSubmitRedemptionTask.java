/*
 * Submits a redemption for TocashSureActivity_ as a BackgroundExecutor task, scheduled by id,
 * delay and serial, and keeps one string for the submit.
 */
package cn.com.garvalio.tocash;

import org.androidannotations.api.BackgroundExecutor;

class SureSubmitRedemptionTask extends BackgroundExecutor.Task {
    final TocashSureActivity_ activity;
    private final String message;

    /**
     * id, delay and tag go straight to the superclass; only activity and message are kept here.
     */
    SureSubmitRedemptionTask(TocashSureActivity_ activity, String id, int delay, String serial, String str) {
        super(id, delay, serial);
        this.activity = activity;
        this.message = str;
    }

    @Override
    public void execute() {
        // Failures are handed to the default uncaught exception handler
        try {
            // The stored string goes to the submit unchanged; nothing here checks it for null or
            // empty.
            TocashSureActivity_.callSuperSubmitRedemption(this.activity, this.message);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
