/*
 * Binds the vertical guide screen to its layout. onCreate swaps in this class's notifier while it
 * registers itself and runs the superclass onCreate, then restores the earlier notifier and sets
 * activity_guide. Each setContentView overload tells the notifier, which calls onViewChanged. That
 * call finds the VerticalViewPager and runs setupPages, so the pages are built only once the
 * layout exists.
 */
package cn.com.garvalio;

import android.os.Bundle;
import android.view.View;

import cn.com.garvalio.view.VerticalViewPager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideActivity_ extends GuideVerticalBaseActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void bindAnnotations(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        bindAnnotations(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_guide);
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
        // A later setContentView call would run this again and append another set of pages to
        // pageViews.
        guidePager = (VerticalViewPager)hasViews.findViewById(R.id.vvp_guide);
        setupPages();
    }
}
