/*
 * Subclass of QueryHistoryActivity that QuerysActivity hosts in both tabs when skip_deal_record is
 * true. It binds refreshListView from activity_query_take_and_save and then calls init.
 * requestHistory runs as a SaveAndTakeTask on BackgroundExecutor, and handleResponse is posted to
 * the main thread as a SaveAndTakeResponseRunnable. The static callSuper methods let those classes
 * invoke the superclass versions.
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

import com.stay.pull.lib.PullToRefreshListView;

import cn.com.garvalio.R;

public final class QuerySaveAndTakeActivity_ extends QueryHistoryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    /**
     * Main-looper handler made in the constructor; handleResponse posts through it so the list is
     * updated on the UI thread.
     */
    private Handler mainHandler;

    public QuerySaveAndTakeActivity_()
    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void bindInjections(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    // Lets the posted runnables and background tasks reach the superclass implementations.
    static void callSuperRequestHistory(QuerySaveAndTakeActivity_ activity)
    {
        activity.superRequestHistory();
    }

    static void callSuperHandleResponse(QuerySaveAndTakeActivity_ activity, String s)
    {
        activity.superHandleResponse(s);
    }

    @Override
    public void onViewChanged(HasViews views)
    {
        // Assigned before init so that init can already use the list. The cast expects
        // lv_query_saveandtake to be a PullToRefreshListView in this layout.
        refreshListView = (PullToRefreshListView)views.findViewById(R.id.lv_query_saveandtake);
        init();
    }

    @Override
    public void handleResponse(String s)
    {
        // Queues the raw response for the main thread. The superclass handler is reached only
        // through callSuperHandleResponse.
        mainHandler.post(new SaveAndTakeResponseRunnable(this, s));
    }

    @Override
    public void requestHistory()
    {
        // Only hands SaveAndTakeTask on; super.requestHistory() is reached only through
        // callSuperRequestHistory.
        BackgroundExecutor.execute(new SaveAndTakeTask(this, "", 0, ""));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Listener registration goes to this activity's notifier only between the two
        // replaceNotifier calls. setContentView then fires it and runs the binding above.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        bindInjections(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_query_take_and_save);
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

    private void superRequestHistory()
    {
        super.requestHistory();
    }

    private void superHandleResponse(String s)
    {
        super.handleResponse(s);
    }
}
