/*
 * Queries the fund share of TocashActivity_ on the BackgroundExecutor. The id, delay and serial
 * only schedule the task, and since no query input is carried, the query takes nothing from the
 * task but the activity.
 */
package cn.com.garvalio.tocash;

import org.androidannotations.api.BackgroundExecutor;

class TocashQueryFundShareTask extends BackgroundExecutor.Task {
    final TocashActivity_ activity;

    /**
     * id, delay and tag go to the superclass; the task itself carries only the activity.
     */
    TocashQueryFundShareTask(TocashActivity_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Failures are handed to the default uncaught exception handler
        try {
            TocashActivity_.callSuperQueryFundShare(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
