/*
 * Parcelable holder of a single id string; CREATOR and writeToParcel carry only that one field
 * through a Parcel.
 */
package cn.com.garvalio.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an order's detail_capitalmode list.
 */
public class DictionaryBean implements Parcelable {

	/**
	 * Android finds this static CREATOR by name when it reads DictionaryBean objects or arrays
	 * back from a Parcel.
	 */
	public static final Parcelable.Creator<DictionaryBean> CREATOR = new Creator<DictionaryBean>() {

		@Override
		public DictionaryBean[] newArray(int size) {
			return new DictionaryBean[size];
		}

		@Override
		public DictionaryBean createFromParcel(Parcel source) {
			return new DictionaryBean(source);
		}
	};

	public String id;

	public DictionaryBean(Parcel source) {
		// This single read matches the single writeString below, so the two must change together
		// if a field is added.
		id = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
	}
}
