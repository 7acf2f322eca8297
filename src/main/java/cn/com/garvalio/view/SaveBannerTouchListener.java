/*
 * Feeds every touch on its view into the SaveBannerPager's gestureDetector and always consumes it,
 * so the view's own touch handling never receives these events.
 */
package cn.com.garvalio.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * <pre>
 * 主界面功能区(banner区域)--View Flipper
 *         Description:Banner切换手势监听类
 * </pre>
 */
class SaveBannerTouchListener implements View.OnTouchListener {

	final SaveBannerPager pager;

	SaveBannerTouchListener(SaveBannerPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		pager.gestureDetector.onTouchEvent(event);
		return true;
	}

}
