package cn.com.garvalio;

/**
 * Runs the superclass sendResetMessage on the main thread.
 */
class SplashFinishRunnable
    implements Runnable
{

    final SplashActivity_ activity;

    SplashFinishRunnable(SplashActivity_ splashactivity)
    {
        activity = splashactivity;
    }

    @Override
    public void run()
    {
        SplashActivity_.runSuperSendResetMessage(activity);
    }
}
