/*
 * Pages through a fixed list of prebuilt views inside a VerticalViewPager. instantiateItem adds
 * the view for a position to the container and returns that view as the page key, so
 * isViewFromObject can compare by identity; destroyItem removes the same view again.
 */
package cn.com.garvalio.adapter;

import android.view.View;

import cn.com.garvalio.view.BannerPagerAdapter;
import cn.com.garvalio.view.VerticalViewPager;

import java.util.List;

public class ViewListPagerAdapter extends BannerPagerAdapter {

	List<View> views;

	public ViewListPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// The container must be a VerticalViewPager, or the cast throws ClassCastException.
		VerticalViewPager pViewPager = ((VerticalViewPager) container);
		pViewPager.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((VerticalViewPager) container).removeView(views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
