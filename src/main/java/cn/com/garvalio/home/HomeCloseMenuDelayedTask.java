/*
 * Wraps one HomeActivity_ as a BackgroundExecutor.Task whose execute calls the static
 * callSuperCloseMenuDelayed bridge.
 */
package cn.com.garvalio.home;

import org.androidannotations.api.BackgroundExecutor;

class HomeCloseMenuDelayedTask extends BackgroundExecutor.Task {
    final HomeActivity_ outer_;

    HomeCloseMenuDelayedTask(HomeActivity_ outer_, String id, int delay, String serial) {
        // id, delay and serial pass unchanged to BackgroundExecutor.Task, which uses them to name
        // the task, to wait before running it, and to queue it behind others with the same serial.
        super(id, delay, serial);
        this.outer_ = outer_;
    }

    @Override
    public void execute() {
        // Any Throwable goes to the thread's default uncaught-exception handler, so the background
        // executor does not swallow it.
        try {
            HomeActivity_.callSuperCloseMenuDelayed(outer_);
        }
        catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
