/*
 * Binds SplashActivity to its layout and reroutes its callbacks. onCreate uses the same notifier
 * swap as the other guide screens, then sets activity_splash; the resulting onViewChanged finds
 * the ProgressBar and calls startLoading. The APK-downloaded, netvalue and upgrade responses, plus
 * exit, reset and delayed finish, are posted to the main thread. installApk, fetchNetvalue and
 * checkUpgrade go to BackgroundExecutor. Each call is wrapped in a small runnable or task object
 * holding this activity and its argument.
 */
package cn.com.garvalio;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sends each splash callback either to the main thread through mainHandler or to BackgroundExecutor.
 * The superclass implementation then runs on that thread.
 */
public final class SplashActivity_ extends SplashActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private Handler mainHandler;

    public SplashActivity_()
    {
        // Bound to the main looper, so posted work runs on the UI thread whichever thread made the
        // call.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void bindAnnotations(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The swap makes bindAnnotations register this activity with the notifier owned here, and
        // the old notifier is put back before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        bindAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        progressBar = (ProgressBar)hasViews.findViewById(R.id.progressBar);
        // startLoading runs after each setContentView call; onCreate makes one such call.
        startLoading();
    }

    @Override
    public void onApkDownloaded(File file1)
    {
        // The file is passed unchanged to the runnable, which runs on the main thread.
        mainHandler.post(new SplashApkDownloadedRunnable(this, file1));
    }

    @Override
    public void onNetvalueResponse(String s)
    {
        mainHandler.post(new SplashNetvalueResponseRunnable(this, s));
    }

    @Override
    public void onUpgradeResponse(String s)
    {
        mainHandler.post(new SplashUpgradeResponseRunnable(this, s));
    }

    @Override
    public void installApk(String s)
    {
        // The install work is queued on BackgroundExecutor, off the UI thread, with the string
        // argument passed through.
        BackgroundExecutor.execute(new SplashInstallApkTask(this, "", 0, "", s));
    }

    @Override
    public void sendExitMessage()
    {
        // The inherited version sends code 333 to messageHandler directly; here the call first
        // moves to the main thread.
        mainHandler.post(new SplashExitMessageRunnable(this));
    }

    @Override
    public void sendResetMessage()
    {
        mainHandler.post(new SplashResetMessageRunnable(this));
    }

    @Override
    public void finishAfterDelay()
    {
        mainHandler.post(new SplashFinishAfterDelayRunnable(this));
    }

    @Override
    public void fetchNetvalue()
    {
        // The fetch runs off the UI thread, while onNetvalueResponse is posted back to the main
        // thread.
        BackgroundExecutor.execute(new SplashFetchNetvalueTask(this, "", 0, ""));
    }

    @Override
    public void checkUpgrade()
    {
        // The upgrade check runs off the UI thread, while onUpgradeResponse is posted back to the
        // main thread.
        BackgroundExecutor.execute(new SplashCheckUpgradeTask(this, "", 0, ""));
    }

    // Accessors through which the posted runnables and background tasks reach the superclass implementations.
    static void runSuperSendExitMessage(SplashActivity_ activity)
    {
        activity.superSendExitMessage();
    }

    static void runSuperOnApkDownloaded(SplashActivity_ activity, File file)
    {
        activity.superOnApkDownloaded(file);
    }

    static void runSuperOnUpgradeResponse(SplashActivity_ activity, String value)
    {
        activity.superOnUpgradeResponse(value);
    }

    static void runSuperFinishAfterDelay(SplashActivity_ activity)
    {
        activity.superFinishAfterDelay();
    }

    static void runSuperOnNetvalueResponse(SplashActivity_ activity, String value)
    {
        activity.superOnNetvalueResponse(value);
    }

    static void runSuperSendResetMessage(SplashActivity_ activity)
    {
        activity.superSendResetMessage();
    }

    static void runSuperInstallApk(SplashActivity_ activity, String value)
    {
        activity.superInstallApk(value);
    }

    static void runSuperFetchNetvalue(SplashActivity_ activity)
    {
        activity.superFetchNetvalue();
    }

    static void runSuperCheckUpgrade(SplashActivity_ activity)
    {
        activity.superCheckUpgrade();
    }

    /**
     * A super call can only be written inside this class, so each private method here wraps one
     * for the static accessors to reach.
     */
    private void superSendExitMessage()
    {
        super.sendExitMessage();
    }

    private void superOnApkDownloaded(File file)
    {
        super.onApkDownloaded(file);
    }

    private void superOnUpgradeResponse(String value)
    {
        super.onUpgradeResponse(value);
    }

    private void superFinishAfterDelay()
    {
        super.finishAfterDelay();
    }

    private void superOnNetvalueResponse(String value)
    {
        super.onNetvalueResponse(value);
    }

    private void superSendResetMessage()
    {
        super.sendResetMessage();
    }

    private void superInstallApk(String value)
    {
        super.installApk(value);
    }

    private void superFetchNetvalue()
    {
        super.fetchNetvalue();
    }

    private void superCheckUpgrade()
    {
        super.checkUpgrade();
    }
}
