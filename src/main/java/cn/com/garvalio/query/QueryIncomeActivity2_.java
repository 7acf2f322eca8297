/*
 * Subclass of BonusListActivity that moves work off the calling thread. queryPage hands a
 * BonusListPageTask to AndroidAnnotations' BackgroundExecutor, and handleResponse posts a
 * BonusListResponseRunnable to the main looper. The static callSuper methods let those classes
 * reach the superclass versions. onCreate sets activity_query_income2; its setContentView fires
 * the notifier, and onViewChanged then calls init.
 */
package cn.com.garvalio.query;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.com.garvalio.R;

public final class QueryIncomeActivity2_ extends BonusListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Created in the constructor on the main looper. Whichever thread calls handleResponse, the
     * posted runnable runs on the UI thread.
     */
    private Handler mainHandler;

    public QueryIncomeActivity2_()
    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void bindInjections(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    // Lets the posted runnables and background tasks reach the superclass implementations.
    static void callSuperQueryPage(QueryIncomeActivity2_ activity)
    {
        activity.superQueryPage();
    }

    static void callSuperHandleResponse(QueryIncomeActivity2_ activity, String s)
    {
        activity.superHandleResponse(s);
    }

    @Override
    public void onViewChanged(HasViews views)
    {
        // Runs after every setContentView call, not just the one in onCreate, so setting the
        // content view a second time runs init again.
        init();
    }

    @Override
    public void handleResponse(String s)
    {
        // The string goes into the runnable unchanged. super.handleResponse is reached only
        // through callSuperHandleResponse, never directly from here.
        mainHandler.post(new BonusListResponseRunnable(this, s));
    }

    @Override
    public void queryPage()
    {
        // Does no query itself. It only hands BonusListPageTask on, and super.queryPage() is reachable only
        // through callSuperQueryPage.
        BackgroundExecutor.execute(new BonusListPageTask(this, "", 0, ""));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Steps in order: install this notifier, register with it, run super.onCreate, restore the
        // old notifier, then set the layout, which triggers init.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        bindInjections(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_query_income2);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged((HasViews) this);
    }

    private void superQueryPage()
    {
        super.queryPage();
    }

    private void superHandleResponse(String s)
    {
        super.handleResponse(s);
    }
}
