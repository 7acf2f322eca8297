package cn.com.garvalio;

public final class MyApplication_ extends BaseApplication
{

    private static BaseApplication instance;

    private void initialize()
    {
    }

    @Override
    public void onCreate()
    {
        // The instance is stored before the base onCreate runs.
        instance = this;
        initialize();
        super.onCreate();
    }
}
