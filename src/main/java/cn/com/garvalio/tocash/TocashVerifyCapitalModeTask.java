/*
 * Verifies the capital mode for one fund share as a BackgroundExecutor task on TocashActivity_.
 * The intent and fund share are held until the task executes and are then passed on together, and
 * scheduling comes from id, delay and serial.
 */
package cn.com.garvalio.tocash;

import android.content.Intent;

import org.androidannotations.api.BackgroundExecutor;

import cn.com.garvalio.bean.ToCashBean;

class TocashVerifyCapitalModeTask extends BackgroundExecutor.Task {
    final TocashActivity_ activity;
    private final Intent intent;
    private final ToCashBean.FundShare fundShare;

    /**
     * Intent and fundShare are stored by reference, so edits made before the task runs are seen by
     * it.
     */
    TocashVerifyCapitalModeTask(TocashActivity_ activity, String id, int delay, String serial, Intent intent, ToCashBean.FundShare fundShare) {
        super(id, delay, serial);
        this.activity = activity;
        // The task makes no null checks, so intent and fundShare reach the verify call exactly as
        // stored.
        this.intent = intent;
        this.fundShare = fundShare;
    }

    @Override
    public void execute() {
        // Failures are handed to the default uncaught exception handler
        try {
            // Argument order here is intent then fundShare, unlike TocashCapitalModeResultRunnable.
            TocashActivity_.callSuperVerifyCapitalMode(this.activity, this.intent, this.fundShare);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
