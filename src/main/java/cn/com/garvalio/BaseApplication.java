/*
 * Keeps the application Context in a static field set in onCreate, so getAppContext returns null
 * before that; it also turns on Umeng analytics debug mode.
 */
package cn.com.garvalio;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class BaseApplication extends Application
{

    private static Context appContext = null;

    public static Context getAppContext()
    {
        return appContext;
    }

    @Override
    public void onCreate()
    {
        MobclickAgent.setDebugMode(true);
        appContext = getApplicationContext();
        super.onCreate();
    }

}
