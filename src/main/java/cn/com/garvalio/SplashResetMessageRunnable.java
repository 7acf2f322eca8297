/*
 * Binds one SplashActivity_ into a Runnable, so its sendResetMessage can be queued now and run
 * later through the static bridge.
 */
package cn.com.garvalio;

/**
 * Runs the superclass sendResetMessage on the main thread.
 */
class SplashResetMessageRunnable
    implements Runnable
{

    final SplashActivity_ activity;

    SplashResetMessageRunnable(SplashActivity_ splashactivity)
    {
        activity = splashactivity;
    }

    @Override
    public void run()
    {
        SplashActivity_.runSuperSendResetMessage(activity);
    }
}
