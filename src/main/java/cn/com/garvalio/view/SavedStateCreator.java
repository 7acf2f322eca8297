/*
 * Creator callbacks for the Parcelable machinery: they rebuild VerticalViewPager.SavedState from a
 * Parcel with the supplied class loader and allocate empty arrays of that type.
 */
package cn.com.garvalio.view;

import android.os.Parcel;

class SavedStateCreator implements android.support.v4.os.ParcelableCompatCreatorCallbacks{

	@Override
	public Object createFromParcel(Parcel source, ClassLoader loader) {
		return newSavedState(source,loader);
	}

	@Override
	public Object[] newArray(int size) {
		return newSavedStateArray(size);
	}


	public VerticalViewPager.SavedState newSavedState(Parcel source, ClassLoader loader) {
		return new VerticalViewPager.SavedState(source, loader);
	}


	public VerticalViewPager.SavedState[] newSavedStateArray(int size) {
		return new VerticalViewPager.SavedState[size];
	}

}
