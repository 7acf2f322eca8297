// Stand-in for the sliding menu library: a menu view beside the activity's content, shown and hidden, and its listener told when the menu has opened.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts the activity's content and a menu in one frame. Showing the menu slides the content aside
 * (to the left for a menu on the RIGHT) and leaves the behind offset of it in view.
 */
public class SlidingMenu extends FrameLayout {

	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout behind;
	private final FrameLayout above;
	private OnOpenedListener openedListener;
	private int mode;
	private int touchModeAbove;
	private int behindOffset;
	private boolean fadeEnabled = true;
	private boolean menuShowing;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		behind.setVisibility(View.INVISIBLE);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Told when the menu has opened. */
	public interface OnOpenedListener {
		void onOpened();
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchModeAbove) {
		// The touch mode is only stored, so no swipe ever opens the menu, while the library lets a
		// full-screen touch mode open it by swiping.
		this.touchModeAbove = touchModeAbove;
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeEnabled(boolean fadeEnabled) {
		// Fading is stored but never applied, while the library fades as the menu slides.
		this.fadeEnabled = fadeEnabled;
	}

	/**
	 * Moves what the activity shows into this frame and puts the frame in its place.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		// slideStyle is ignored, and the content's children always move here, while the library
		// can also wrap the whole window.
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			above.addView(child);
		}
		content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View menu) {
		behind.removeAllViews();
		behind.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// the menu takes the width the content leaves when it slides aside
		int offset = Math.min(behindOffset, right - left);
		behind.setPadding(mode == RIGHT ? offset : 0, 0, mode == RIGHT ? 0 : offset, 0);
		super.onLayout(changed, left, top, right, bottom);
		slide();
	}

	private void slide() {
		int shift = menuShowing ? Math.max(0, getWidth() - behindOffset) : 0;
		above.setTranslationX(mode == RIGHT ? -shift : shift);
	}

	/** Toggles the menu. */
	public void toggle() {
		// The menu opens and closes at once, while the library animates the slide.
		if (menuShowing) {
			showContent();
		} else {
			menuShowing = true;
			behind.setVisibility(View.VISIBLE);
			slide();
			if (openedListener != null) {
				openedListener.onOpened();
			}
		}
	}

	/** Shows the content and hides the menu. */
	public void showContent() {
		menuShowing = false;
		behind.setVisibility(View.INVISIBLE);
		slide();
	}

	/** Whether the menu shows. */
	public boolean isMenuShowing() {
		return menuShowing;
	}
}
