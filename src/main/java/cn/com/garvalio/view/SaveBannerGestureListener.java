/*
 * Gesture handling for a SaveBannerPager. Taps near either arrow, with a slack argument of 25,
 * flip one page, and other taps do nothing. Horizontal flings beyond 80 pixels flip pages only
 * when more than one item exists. Mostly vertical scrolls hand the touch back to the parent.
 */
package cn.com.garvalio.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * <pre>
 *         Description :Banner手势监听类
 * </pre>
 */
class SaveBannerGestureListener implements GestureDetector.OnGestureListener {

	final SaveBannerPager pager;

	SaveBannerGestureListener(SaveBannerPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true claims the gesture, so the later scroll, fling and tap callbacks arrive.
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (Math.abs(distanceY) > Math.abs(distanceX)) {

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
		if (pager.isTouchInView(x, y, pager.rightArrow, 25)) {
			pager.flipToNext();
		} else if (pager.isTouchInView(x, y, pager.leftArrow, 25)) {
			pager.flipToPrevious();
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (pager.listCount > 1) {
			// For example, a drag from x 100 to 250 gives -150 < -80, so the previous page shows.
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
