/*
 * Wraps one MyAssetsActivity_ as a BackgroundExecutor.Task whose execute calls the static
 * callSuperFetchAssets bridge.
 */
package cn.com.garvalio.home;

import org.androidannotations.api.BackgroundExecutor;

class AssetsFetchTask extends BackgroundExecutor.Task {
    final MyAssetsActivity_ outer_;

    AssetsFetchTask(MyAssetsActivity_ outer_, String id, int delay, String serial) {
        // id, delay and serial go unchanged to BackgroundExecutor.Task, which uses them to name,
        // postpone and serialize the task.
        super(id, delay, serial);
        this.outer_ = outer_;
    }

    @Override
    public void execute() {
        // Any Throwable goes to the thread's default uncaught-exception handler rather than being
        // lost inside the background executor.
        try {
            MyAssetsActivity_.callSuperFetchAssets(outer_);
        }
        catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
