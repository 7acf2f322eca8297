/*
 * Turns gestures on a BannerPager into page flips and navigation. Taps near either arrow flip by
 * one page, and other taps open a screen keyed by the current view's id. Horizontal flings flip
 * pages only when the pager holds more than one item. onDown returns true so the detector keeps
 * delivering the rest of each gesture.
 */
package cn.com.garvalio.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.com.garvalio.util.ActivityLauncher;

/**
 * <pre>
 * 主界面功能区(banner区域)--View Flipper
 *         Description:BannerGesture 手势类
 * </pre>
 */
class BannerGestureListener implements GestureDetector.OnGestureListener {

	final BannerPager pager;

	BannerGestureListener(BannerPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (Math.abs(distanceY) > Math.abs(distanceX)) {

			// A mostly vertical scroll lets the parent intercept touches again, so the enclosing
			// view scrolls instead of the banner.
			pager.getParent().requestDisallowInterceptTouchEvent(false);

			return true;
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		int x = (int) e.getX();
		int y = (int) e.getY();
		// Arrows are checked first, with a slack argument of 20. Logged-out taps anywhere else
		// open the market screen. Logged-in taps open records only when they land on firstButton.
		if (pager.isTouchInView(x, y, pager.rightArrow, 20)) {
			pager.flipToNext();
		} else if (pager.isTouchInView(x, y, pager.leftArrow, 20)) {
			pager.flipToPrevious();
		} else if (!pager.loggedIn) {
			ActivityLauncher.openTotalMarket(pager.context, pager.flipper.getCurrentView().getId());
		} else if (pager.loggedIn) {
			if (pager.isTouchInView(x, y, pager.firstButton, 0)) {
				ActivityLauncher.openQueryRecords(pager.context, pager.flipper.getCurrentView().getId());
			}
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (pager.listCount > 1) {
			// A positive e1 - e2 means the finger moved left: from x 300 to 150 gives 150 > 80, so
			// the next page shows.
			if (e1.getX() - e2.getX() > 80) {
				pager.flipToNext();
				return true;
			} else if (e1.getX() - e2.getX() < -80) {
				pager.flipToPrevious();
				return true;
			}
		}
		return false;
	}

}
