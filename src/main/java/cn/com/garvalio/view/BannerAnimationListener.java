/*
 * Keeps a BannerPager's arrows and list-button backgrounds in step with its flipper once each flip
 * animation ends, choosing the logged-in or logged-out background set from the pager's loggedIn
 * flag.
 */
package cn.com.garvalio.view;

import android.view.animation.Animation;

/**
 * <pre>
 * 主界面功能区(banner区域)--View Flipper
 *         Description:　Banner设置动画播放处理类
 * </pre>
 */
class BannerAnimationListener implements Animation.AnimationListener {

	final BannerPager pager;

	BannerAnimationListener(BannerPager pager) {
		this.pager = pager;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The id of the now-current child view is what the arrow and background setters receive as
		// the page index.
		int resourcesIndex = pager.flipper.getCurrentView().getId();
		pager.setArrowVisible(resourcesIndex);
		if (pager.loggedIn) {
			pager.setListButtonBackground(resourcesIndex);
		} else {
			pager.setUnloginListButtonBackground(resourcesIndex);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
