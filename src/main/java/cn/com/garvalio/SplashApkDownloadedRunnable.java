/*
 * Binds one SplashActivity_ and one File into a Runnable, so the static
 * SplashActivity_.runSuperOnApkDownloaded can be queued now and called later with exactly these
 * two values.
 */
package cn.com.garvalio;

import java.io.File;

/**
 * Carries the downloaded file to the main thread and passes it to the superclass onApkDownloaded.
 */
class SplashApkDownloadedRunnable
    implements Runnable
{

    final SplashActivity_ activity;
    private final File file;

    SplashApkDownloadedRunnable(SplashActivity_ splashactivity, File file1)
    {
        activity = splashactivity;
        file = file1;
    }

    @Override
    public void run()
    {
        SplashActivity_.runSuperOnApkDownloaded(activity, file);
    }
}
