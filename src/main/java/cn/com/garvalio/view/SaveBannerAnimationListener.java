/*
 * After each flip animation on a SaveBannerPager, updates the arrows and list-button background
 * for the current view's id, then notifies the pager's OnPageSwitchListener.
 */
package cn.com.garvalio.view;

import android.util.Log;
import android.view.animation.Animation;

/**
 * <pre>
 *         Description:添加收藏的 Banner设置动画播放处理类
 * </pre>
 */
class SaveBannerAnimationListener implements Animation.AnimationListener {

	final SaveBannerPager pager;

	SaveBannerAnimationListener(SaveBannerPager pager) {
		this.pager = pager;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		int resourcesIndex = pager.flipper.getCurrentView().getId();
		 Log.d("jdoe", "index = " + resourcesIndex);
		pager.setArrowVisible(resourcesIndex);
		pager.setListButtonBackground(resourcesIndex);
		// Runs on every animation end, so the pager's listener field must be set before any flip.
		pager.listener.onPageSwitched();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
