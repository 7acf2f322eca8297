/*
 * Holds a net value query result: body carries a record count and a list of Netvalue entries, each
 * with a fund's income figures, nav date and multiple as strings. Netvalue is Parcelable: it
 * writes its nine strings in declaration order and reads them back in the same order through
 * CREATOR and the Parcel constructor.
 */
package cn.com.garvalio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QueryNetvalue {
	public Body body;

	@Override
	public String toString() {
		return "QueryNetvalue [body=" + body + "]";
	}

	public static class Body {
		public String total_records;
		public ArrayList<Netvalue> netvalue;

		@Override
		public String toString() {
			return "Body [netvalue=" + netvalue + ", " + "total_records="
					+ total_records + "]";
		}

	}

	public static class Netvalue implements Parcelable {

		/**
		 * newArray(size) returns an array of that length filled with nulls, and createFromParcel
		 * fills each slot from the parcel.
		 */
		public static final Parcelable.Creator<Netvalue> CREATOR = new Creator<Netvalue>() {

			@Override
			public Netvalue[] newArray(int size) {
				return new Netvalue[size];
			}

			@Override
			public Netvalue createFromParcel(Parcel source) {
				return new Netvalue(source);
			}
		};

		public String fundname;
		public String fundcode;
		public String sharetype;
		public String income;
		public String incomeratio;
		public String hf_incomeratio;
		public String hx_f_incomeratio;
		public String navdate;
		public String multiple; // 倍数

		/**
		 * Allows an entry to be built in code and its fields filled directly, without a Parcel.
		 */
		public Netvalue() {
		}

		/**
		 * Order must match writeToParcel: fundname is read first and multiple last. Swapping any
		 * two reads, say fundname and fundcode, would put each value into the other field.
		 */
		public Netvalue(Parcel source) {
			fundname = source.readString();
			fundcode = source.readString();
			sharetype = source.readString();
			income = source.readString();
			incomeratio = source.readString();
			hf_incomeratio = source.readString();
			hx_f_incomeratio = source.readString();
			navdate = source.readString();
			multiple = source.readString();
		}

		/**
		 * Zero means the parceled data holds no file descriptors.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(fundname);
			dest.writeString(fundcode);
			dest.writeString(sharetype);
			dest.writeString(income);
			dest.writeString(incomeratio);
			dest.writeString(hf_incomeratio);
			dest.writeString(hx_f_incomeratio);
			dest.writeString(navdate);
			dest.writeString(multiple);
		}

		@Override
		public String toString() {
			return "Netvalue [fundname=" + fundname + ", " + "fundcode="
					+ fundcode + ", " + "sharetype=" + sharetype + ", "
					+ "income=" + income + ", " + "incomeratio=" + incomeratio
					+ ", " + "hf_incomeratio=" + hf_incomeratio + ", "
					+ "hx_f_incomeratio=" + hx_f_incomeratio + ", "
					+ "navdate=" + navdate + "]";
		}
	}
}
