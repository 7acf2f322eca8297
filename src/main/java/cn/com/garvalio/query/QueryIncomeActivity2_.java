package cn.com.garvalio.query;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class QueryIncomeActivity2_ extends BonusListActivity
    implements a.a.a.a.a_2, a.a.a.a.b
{

    private final a.a.a.a.c injector = new a.a.a.a.c();
    private Handler handler3;

    public QueryIncomeActivity2_()
    {
        // The handler is bound to the main looper, so handleResponse may be called from any thread
        // and the runnable still runs on the UI thread.
        handler3 = new Handler(Looper.getMainLooper());
    }

    private void bindInjections(Bundle bundle)
    {
        a.a.a.a.c.a((a.a.a.a.b) this);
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
    public void a(a.a.a.a.a_2 views)
    {
        init();
    }

    @Override
    public void handleResponse(String s)
    {
        // This override replaces the superclass body; the superclass handling is reached only
        // through callSuperHandleResponse.
        handler3.post(new DataRunnable(this, s));
    }

    @Override
    public void queryPage()
    {
        // Does no query itself. It only hands LoadTask on, and super.queryPage() is reachable only
        // through callSuperQueryPage.
        a.a.a.a_2.a(new LoadTask(this, "", 0, ""));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        a.a.a.a.c previousNotifier = a.a.a.a.c.a(injector);
        bindInjections(bundle);
        super.onCreate(bundle);
        a.a.a.a.c.a(previousNotifier);
        setContentView(2130903070);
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

    private void superQueryPage()
    {
        super.queryPage();
    }

    private void superHandleResponse(String s)
    {
        super.handleResponse(s);
    }
}
