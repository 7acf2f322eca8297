/*
 * Stacks all adapter pages in one column, each as tall as the pager, and scrolls so that page
 * currentItem fills the view. The items list pairs each adapter object with its index; populate
 * fills in missing indexes, and onLayout places each child through isViewFromObject. setAdapter
 * and the data observer rebuild items. Touches drag the scroll and then settle through
 * setCurrentItem, which notifies the listener. The saved state carries the current page and the
 * adapter's state.
 */
package cn.com.garvalio.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows one page of its adapter at a time, the pages stacked top to bottom; a vertical drag moves
 * to the next or the previous page.
 */
public class VerticalViewPager extends ViewGroup {

	private BannerPagerAdapter adapter;
	/**
	 * Holds one entry per instantiated page, kept sorted; after populate, every index from 0 to
	 * getCount() - 1 has one.
	 */
	private final ArrayList<SortableItem> items = new ArrayList<SortableItem>();
	private VerticalViewPagerDataObserver observer;
	private VerticalPageChangeListener listener;
	/**
	 * Clamped by populate and setCurrentItem to 0..getCount() - 1, or to 0 when there are no
	 * pages.
	 */
	private int currentItem;
	/**
	 * The Y of the last ACTION_DOWN; both touch methods measure drags from it.
	 */
	private float downY;
	private final int touchSlop;

	public VerticalViewPager(Context context) {
		this(context, null);
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(BannerPagerAdapter adapter) {
		// Destroys the old adapter's pages inside its own startUpdate/finishUpdate pair, and
		// removes the observer so the old adapter no longer triggers dataSetChanged.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
			this.adapter.startUpdate(this);
			for (SortableItem item : items) {
				this.adapter.destroyItem(this, item.index, item.object);
			}
			this.adapter.finishUpdate(this);
			items.clear();
		}
		this.adapter = adapter;
		currentItem = 0;
		if (adapter != null) {
			if (observer == null) {
				observer = new VerticalViewPagerDataObserver(this);
			}
			adapter.registerDataSetObserver(observer);
			// populate ends with finishUpdate, so every call to it must follow a startUpdate, as
			// here and in dataSetChanged.
			adapter.startUpdate(this);
			populate();
		}
	}

	public void setOnPageChangeListener(VerticalPageChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Drops the pages the adapter no longer has, moves the ones it reports at a new position and
	 * adds the missing ones.
	 */
	void dataSetChanged() {
		adapter.startUpdate(this);
		// Walks backward so that removals do not shift entries still to be visited.
		for (int i = items.size() - 1; i >= 0; i--) {
			SortableItem item = items.get(i);
			int position = adapter.getItemPosition(item.object);
			// A position of -2, or an index past the new count, drops the page. A non-negative
			// position moves it, and any other negative keeps the old index.
			if (position == -2 || item.index >= adapter.getCount()) {
				adapter.destroyItem(this, item.index, item.object);
				items.remove(i);
			} else if (position >= 0) {
				item.index = position;
			}
		}
		populate();
	}

	private void populate() {
		for (int i = 0; i < adapter.getCount(); i++) {
			boolean present = false;
			for (SortableItem item : items) {
				present |= item.index == i;
			}
			if (!present) {
				SortableItem item = new SortableItem();
				item.index = i;
				item.object = adapter.instantiateItem(this, i);
				items.add(item);
			}
		}
		Collections.sort(items, new ItemIndexComparator());
		adapter.finishUpdate(this);
		// With count 2 and currentItem 4 this gives 1; with count 0, min gives -1 and max lifts it
		// to 0.
		currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
		requestLayout();
	}

	/**
	 * Shows the page at the index (kept within the pages) and tells the listener when it changed.
	 */
	public void setCurrentItem(int index) {
		int last = adapter == null ? 0 : adapter.getCount() - 1;
		index = Math.max(0, Math.min(index, last));
		boolean changed = index != currentItem;
		currentItem = index;
		// getHeight() is 0 before the first layout, but onLayout scrolls to currentItem again once
		// the height is known.
		scrollTo(0, index * getHeight());
		if (changed && listener != null) {
			listener.onPageSelected(index);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			for (SortableItem item : items) {
				if (adapter.isViewFromObject(child, item.object)) {
					// Page index 2 with height 800 spans y 1600 to 2400; a child with no matching
					// item gets no layout call here.
					child.layout(0, item.index * height, width, (item.index + 1) * height);
				}
			}
		}
		scrollTo(0, currentItem * height);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return false;
		case MotionEvent.ACTION_MOVE:
			// Once the vertical move passes touchSlop, this view takes the gesture and
			// onTouchEvent gets the rest of it.
			return Math.abs(ev.getY() - downY) > touchSlop;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (adapter == null) {
			return false;
		}
		// On ACTION_DOWN this still uses the old downY, but the value is not read in that case.
		float offset = downY - ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Page 1, height 800 and a 100 px upward drag give 900, which is then clamped to
			// 0..(count - 1) * height.
			int scroll = (int) (currentItem * getHeight() + offset);
			scrollTo(0, Math.max(0, Math.min(scroll, (adapter.getCount() - 1) * getHeight())));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A release past touchSlop upward goes to the next page and downward to the previous
			// one; otherwise the pager returns to the current page.
			if (offset > touchSlop) {
				setCurrentItem(currentItem + 1);
			} else if (offset < -touchSlop) {
				setCurrentItem(currentItem - 1);
			} else {
				setCurrentItem(currentItem);
			}
			break;
		}
		return true;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.position = currentItem;
		if (adapter != null) {
			state.adapterState = adapter.saveState();
		}
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		if (adapter != null) {
			// loader is set only by the Parcel constructor, so it is null if the state never went
			// through a Parcel.
			adapter.restoreState(savedState.adapterState, savedState.loader);
			setCurrentItem(savedState.position);
		}
	}

	/**
	 * The current page and the adapter's own state.
	 */
	public static class SavedState extends View.BaseSavedState {
		@SuppressWarnings("unchecked")
		public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

		int position;
		Parcelable adapterState;
		ClassLoader loader;

		SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Reads in the order writeToParcel writes: position, then adapterState.
		 */
		SavedState(Parcel in, ClassLoader loader) {
			super(in);
			if (loader == null) {
				loader = getClass().getClassLoader();
			}
			position = in.readInt();
			adapterState = in.readParcelable(loader);
			this.loader = loader;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(position);
			out.writeParcelable(adapterState, flags);
		}
	}
}
