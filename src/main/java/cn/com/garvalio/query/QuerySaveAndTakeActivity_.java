package cn.com.garvalio.query;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.stay.pull.lib.PullToRefreshListView;

public final class QuerySaveAndTakeActivity_ extends QueryHistoryActivity
    implements a.a.a.a.a_2, a.a.a.a.b
{

    private final a.a.a.a.c injector = new a.a.a.a.c();
    private Handler handler5;

    public QuerySaveAndTakeActivity_()
    {
        // Bound to the main looper, so handleResponse can be called off the UI thread and the
        // posted runnable still runs on it.
        handler5 = new Handler(Looper.getMainLooper());
    }

    private void bindInjections(Bundle bundle)
    {
        a.a.a.a.c.a((a.a.a.a.b) this);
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
    public void a(a.a.a.a.a_2 views)
    {
        // Assigned before init(), so refreshListView is already set when init() runs.
        refreshListView = (PullToRefreshListView)views.findViewById(2131362025);
        init();
    }

    @Override
    public void handleResponse(String s)
    {
        handler5.post(new ActivityCallRunnable(this, s));
    }

    @Override
    public void requestHistory()
    {
        // Only hands HistoryLoadTask on; super.requestHistory() is reached only through
        // callSuperRequestHistory.
        a.a.a.a_2.a(new HistoryLoadTask(this, "", 0, ""));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        a.a.a.a.c previousNotifier = a.a.a.a.c.a(injector);
        bindInjections(bundle);
        super.onCreate(bundle);
        a.a.a.a.c.a(previousNotifier);
        setContentView(2130903071);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        injector.a((a.a.a.a.a_2) this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.a((a.a.a.a.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.a((a.a.a.a.a_2) this);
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
