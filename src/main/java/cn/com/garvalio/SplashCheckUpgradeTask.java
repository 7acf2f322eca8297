/*
 * Wraps one SplashActivity_ as a BackgroundExecutor.Task whose execute calls the static
 * SplashActivity_.runSuperCheckUpgrade bridge with that activity.
 */
package cn.com.garvalio;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs the superclass checkUpgrade off the main thread.
 */
class SplashCheckUpgradeTask extends BackgroundExecutor.Task
{

    final SplashActivity_ activity;

    SplashCheckUpgradeTask(SplashActivity_ splashactivity, String id, int delay, String serial)
    {
        // id, delay and serial are kept by BackgroundExecutor.Task, which uses them to name the
        // task so it can be cancelled, to wait before it runs, and to run tasks with the same
        // serial one after another.
        super(id, delay, serial);
        activity = splashactivity;
    }

    @Override
    public void execute()
    {
        try
        {
            SplashActivity_.runSuperCheckUpgrade(activity);
            return;
        }
        catch (Throwable throwable)
        {
            // Failures are passed to the default uncaught-exception handler instead of being
            // dropped by the executor.
            java.lang.Thread.currentThread().getDefaultUncaughtExceptionHandler().uncaughtException(java.lang.Thread.currentThread(), throwable);
        }
    }
}
