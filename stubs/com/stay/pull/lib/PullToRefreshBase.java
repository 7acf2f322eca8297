// Stand-in for the pull-to-refresh library's common view: a list with pull-down refresh and pull-up more, its refresh listener and the current pull direction.
package com.stay.pull.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Holds a list between a header and a footer line. Pulling the list down when it shows its top
 * refreshes it, pulling it up when it shows its end asks for more; the line shows until
 * {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends ListView> extends LinearLayout {

	/** The direction of the pull being handled: 1 = pulled down (refresh), 2 = pulled up (more). */
	public static int currentMode;

	/** Told when the user pulls the list; {@link #currentMode} says which way. */
	public interface OnRefreshListener {
		void onRefresh();
	}

	private final T list;
	private final TextView header;
	private final TextView footer;
	private final int touchSlop;
	private OnRefreshListener listener;
	private boolean refreshing;
	private float downY;

	PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = statusLine(context, "正在刷新...");
		footer = statusLine(context, "正在加载...");
		list = createList(context);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	abstract T createList(Context context);

	private static TextView statusLine(Context context, String text) {
		TextView line = new TextView(context);
		line.setText(text);
		line.setGravity(Gravity.CENTER);
		line.setPadding(0, 20, 0, 20);
		line.setVisibility(View.GONE);
		return line;
	}

	public T getmListView() {
		return list;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/**
	 * Ends the refresh or the load: hides the status lines and accepts the next pull.
	 */
	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(View.GONE);
		footer.setVisibility(View.GONE);
	}

	/**
	 * Handles a pull: 1 = down (refresh), 2 = up (more). Ignored while the last one runs.
	 */
	public void pull(int direction) {
		if (refreshing || listener == null) {
			return;
		}
		refreshing = true;
		(direction == 1 ? header : footer).setVisibility(View.VISIBLE);
		currentMode = direction;
		listener.onRefresh();
	}

	private boolean atTop() {
		return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0);
	}

	private boolean atBottom() {
		int count = list.getChildCount();
		return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
				&& list.getChildAt(count - 1).getBottom() <= list.getHeight());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dy = event.getY() - downY;
			return (dy > touchSlop && atTop()) || (dy < -touchSlop && atBottom());
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			float dy = event.getY() - downY;
			if (dy > touchSlop) {
				pull(1);
			} else if (dy < -touchSlop) {
				pull(2);
			}
		}
		return true;
	}
}
