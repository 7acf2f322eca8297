/*
 * Binds a SplashActivity_ and one response string into a Runnable, so the netvalue handler can be
 * queued and then called with exactly that string.
 */
package cn.com.garvalio;

/**
 * Carries the netvalue response string to the main thread and hands it to the superclass handler.
 */
class SplashNetvalueResponseRunnable
    implements Runnable
{

    final SplashActivity_ activity;
    private final String message;

    SplashNetvalueResponseRunnable(SplashActivity_ splashactivity, String s)
    {
        activity = splashactivity;
        message = s;
    }

    @Override
    public void run()
    {
        SplashActivity_.runSuperOnNetvalueResponse(activity, message);
    }
}
