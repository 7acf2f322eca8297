package cn.com.garvalio;

import android.support.v4.view.ViewPager;

/**
 * Listens to the horizontal guide pager; onPageSelected is the method that reacts to the page index.
 */
class GuideHorizontalPageListener
    implements ViewPager.OnPageChangeListener
{

    final GuideHorizontalBaseActivity host;

    GuideHorizontalPageListener(GuideHorizontalBaseActivity guidehorizontalbaseactivity)
    {
        host = guidehorizontalbaseactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        // The third page closes the guide when tapped.
        if (i == 2)
        {
            host.imageViews.get(i).setOnClickListener(new GuideHorizontalFinishClickListener(this));
        }
    }
}
