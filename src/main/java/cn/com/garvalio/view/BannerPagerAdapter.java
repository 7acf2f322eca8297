/*
 * Adapter contract for a banner pager, in the shape of the platform PagerAdapter. Subclasses must
 * supply getCount and isViewFromObject, and override the View-based instantiateItem and
 * destroyItem, because every ViewGroup overload only casts and forwards to its View counterpart.
 * Data-set observers live in a DataSetObservable that only package code can register with. State
 * saving and restoring do nothing by default.
 */
package cn.com.garvalio.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * <pre>
 * 主界面功能区(banner区域)--View Flipper
 *         Description:Banner View Adapter类
 * </pre>
 */
public abstract class BannerPagerAdapter {

	private DataSetObservable observable = new DataSetObservable();

	public abstract int getCount();

	public void startUpdate(View container) {
	}

	public void startUpdate(ViewGroup container) {
		startUpdate((View) container);
	}

	/**
	 * Either instantiateItem overload ends in this exception unless a subclass overrides it, since
	 * the ViewGroup form forwards here.
	 */
	public Object instantiateItem(View container, int position) {
		throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
	}

	public Object instantiateItem(ViewGroup container, int position) {
		return instantiateItem((View) container, position);
	}

	public void destroyItem(View container, int position, Object object) {
		throw new UnsupportedOperationException("Required method destroyItem was not overridden");
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		destroyItem((View) container, position, object);
	}

	public void finishUpdate(View container) {
	}

	public void finishUpdate(ViewGroup container) {
		finishUpdate((View) container);
	}

	public abstract boolean isViewFromObject(View view, Object object);

	/**
	 * Returns -1 for every object unless a subclass overrides it.
	 */
	public int getItemPosition(Object object) {
		return -1;
	}

	void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

	public Parcelable saveState() {
		return null;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		setPrimaryItem((View) container, position, object);
	}

	public void setPrimaryItem(View container, int position, Object object) {
	}
}
