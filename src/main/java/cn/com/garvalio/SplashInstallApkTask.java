/*
 * Packages one SplashActivity_ and one download URL as a BackgroundExecutor.Task, so installApk
 * can be queued with that URL, delayed or serialized by the executor, and then run through the
 * static bridge.
 */
package cn.com.garvalio;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs the superclass installApk with the URL given at construction.
 */
class SplashInstallApkTask extends BackgroundExecutor.Task
{

    final SplashActivity_ activity;
    private final String apkUrl;

    SplashInstallApkTask(SplashActivity_ splashactivity, String id, int delay, String serial, String url)
    {
        // id, delay and serial go unchanged to BackgroundExecutor.Task, which uses them to name
        // the task, to wait before running it, and to order it among tasks that share the same
        // serial.
        super(id, delay, serial);
        activity = splashactivity;
        // The URL is fixed here, so execute passes this value even if the task runs long after it
        // was built.
        apkUrl = url;
    }

    @Override
    public void execute()
    {
        try
        {
            SplashActivity_.runSuperInstallApk(activity, apkUrl);
            return;
        }
        catch (Throwable throwable)
        {
            // Any throwable, errors included, is passed to the default uncaught-exception handler
            // instead of ending quietly inside the executor.
            java.lang.Thread.currentThread().getDefaultUncaughtExceptionHandler().uncaughtException(java.lang.Thread.currentThread(), throwable);
        }
    }
}
