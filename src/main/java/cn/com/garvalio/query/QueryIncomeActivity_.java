package cn.com.garvalio.query;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class QueryIncomeActivity_ extends GroupedIncomeActivity
    implements a.a.a.a.a_2, a.a.a.a.b
{

    private final a.a.a.a.c injector = new a.a.a.a.c();
    private Handler handler4;

    public QueryIncomeActivity_()
    {
        // Bound to the main looper, so handleResponse posts onto the UI thread whichever thread
        // calls it.
        handler4 = new Handler(Looper.getMainLooper());
    }

    private void bindInjections(Bundle bundle)
    {
        a.a.a.a.c.a((a.a.a.a.b) this);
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
    public void a(a.a.a.a.a_2 views)
    {
        init();
    }

    @Override
    public void queryBonus(String first, String second)
    {
        // Both arguments travel inside FetchTask; super.queryBonus runs only when
        // callSuperQueryBonus is invoked.
        a.a.a.a_2.a(new FetchTask(this, "", 0, "", first, second));
    }

    @Override
    public void handleResponse(String s)
    {
        // The superclass handleResponse is not called here; it is reachable only via
        // callSuperHandleResponse.
        handler4.post(new ShowMessageRunnable(this, s));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        a.a.a.a.c previousNotifier = a.a.a.a.c.a(injector);
        bindInjections(bundle);
        super.onCreate(bundle);
        a.a.a.a.c.a(previousNotifier);
        setContentView(2130903069);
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

    private void superHandleResponse(String s)
    {
        super.handleResponse(s);
    }

    private void superQueryBonus(String first, String second)
    {
        super.queryBonus(first, second);
    }
}
