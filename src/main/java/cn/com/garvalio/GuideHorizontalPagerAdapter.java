/*
 * Pages the host's prebuilt imageViews list. The count is the list size. Each page adds the stored
 * view to the pager and returns that view as its key, and removal takes it out again, so views are
 * reused rather than recreated.
 */
package cn.com.garvalio;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class GuideHorizontalPagerAdapter extends android.support.v4.view.PagerAdapter
{

    final GuideHorizontalBaseActivity host;

    GuideHorizontalPagerAdapter(GuideHorizontalBaseActivity guidehorizontalbaseactivity)
    {
        super();
        host = guidehorizontalbaseactivity;
    }

    @Override
    public int getCount()
    {
        return host.imageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        ((ViewPager)viewgroup).addView(host.imageViews.get(i));
        return host.imageViews.get(i);
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        ((ViewPager)viewgroup).removeView(host.imageViews.get(i));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == obj;
    }
}
