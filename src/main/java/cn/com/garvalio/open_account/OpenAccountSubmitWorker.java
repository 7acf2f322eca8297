/*
 * BackgroundExecutor task queued by OpenAccountActivity2_.submitOpenAccount. execute() calls the
 * superclass's submitOpenAccount through the static bridge on a background thread, skipping the
 * override that would queue another task.
 */
package cn.com.garvalio.open_account;

import org.androidannotations.api.BackgroundExecutor;

class OpenAccountSubmitWorker extends BackgroundExecutor.Task {
    final OpenAccountActivity2_ activity;

    OpenAccountSubmitWorker(OpenAccountActivity2_ activity, String id, int delay, String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Runs the activity's work. Any Throwable goes to the default uncaught-exception handler
        // rather than being dropped in this worker.
        try {
            OpenAccountActivity2_.callSuperSubmitOpenAccount(activity);
        }
        catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
