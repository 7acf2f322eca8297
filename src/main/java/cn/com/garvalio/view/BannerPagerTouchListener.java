/*
 * Sends every touch on the flipper to the owning BannerPager's gesture detector and reports the
 * touch consumed.
 */
package cn.com.garvalio.view;

import android.view.MotionEvent;
import android.view.View;

class BannerPagerTouchListener implements View.OnTouchListener{
	final BannerPager pager;
	BannerPagerTouchListener(BannerPager pager){
		this.pager=pager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		pager.gestureDetector.onTouchEvent(event);
		return true;
	}
	
}
