/*
 * Records the instance before BaseApplication.onCreate runs, so getInstance is non-null from then
 * on.
 */
package cn.com.garvalio;

public final class MyApplication_ extends BaseApplication
{

    private static BaseApplication instance;

    public static BaseApplication getInstance()
    {
        return instance;
    }

    private void initialize()
    {
    }

    @Override
    public void onCreate()
    {
        instance = this;
        initialize();
        super.onCreate();
    }
}
