/*
 * Subclass of GroupedIncomeActivity that runs queryBonus in the background and handleResponse on
 * the main thread. queryBonus wraps both of its arguments in an IncomeQueryBonusTask for
 * BackgroundExecutor, and handleResponse posts an IncomeResponseRunnable to a Handler on the main
 * looper. callSuperQueryBonus and callSuperHandleResponse give those classes the superclass
 * behaviour. onCreate sets activity_query_income; the setContentView override fires the notifier,
 * which calls init through onViewChanged.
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

public final class QueryIncomeActivity_ extends GroupedIncomeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Bound to the main looper in the constructor, so responses are always handled on the UI
     * thread whatever thread delivers them.
     */
    private Handler mainHandler;

    public QueryIncomeActivity_()
    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void bindInjections(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    // Lets the posted runnables and background tasks reach the superclass implementations.
    static void callSuperHandleResponse(QueryIncomeActivity_ activity, String s)
    {
        activity.superHandleResponse(s);
    }

    static void callSuperQueryBonus(QueryIncomeActivity_ activity, String first, String second)
    {
        activity.superQueryBonus(first, second);
    }

    @Override
    public void onViewChanged(HasViews views)
    {
        // No fields are looked up here; init is the only setup step and runs again on every
        // setContentView call.
        init();
    }

    @Override
    public void queryBonus(String first, String second)
    {
        // Both arguments travel inside IncomeQueryBonusTask; super.queryBonus runs only when
        // callSuperQueryBonus is invoked.
        BackgroundExecutor.execute(new IncomeQueryBonusTask(this, "", 0, "", first, second));
    }

    @Override
    public void handleResponse(String s)
    {
        // super.handleResponse is private to the path through callSuperHandleResponse; this
        // override only queues the string for the main thread.
        mainHandler.post(new IncomeResponseRunnable(this, s));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Same order as the other activities: own notifier, register, super.onCreate, restore,
        // then the layout that triggers onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        bindInjections(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_query_income);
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

    private void superHandleResponse(String s)
    {
        super.handleResponse(s);
    }

    private void superQueryBonus(String first, String second)
    {
        super.queryBonus(first, second);
    }
}
