/*
 * Passes both a change and an invalidation of the adapter's data to the VerticalViewPager's
 * dataSetChanged.
 */
package cn.com.garvalio.view;

import android.database.DataSetObserver;

class VerticalViewPagerDataObserver extends DataSetObserver{
	
	final VerticalViewPager pager;
	VerticalViewPagerDataObserver(final VerticalViewPager pager){
		this.pager=pager;
	}
	
	@Override
	public void onChanged() {
		pager.dataSetChanged();
	}

	@Override
	public void onInvalidated() {
		pager.dataSetChanged();
	}
}
