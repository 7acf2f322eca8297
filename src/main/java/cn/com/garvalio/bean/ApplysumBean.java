/*
 * Holds the parsed reply of an order request: a body with a list of FundTrade records, each of
 * which can be written to a Parcel and rebuilt from it field by field.
 */
package cn.com.garvalio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Answer of a purchase or redemption order.
 */
public class ApplysumBean {
	public Body body;

	public static class Body {
		public ArrayList<FundTrade> fund_trade;
	}

	public static class FundTrade implements Parcelable {

		/**
		 * Android looks up this static CREATOR field by name to rebuild single FundTrade objects
		 * and arrays of them from a Parcel.
		 */
		public static final Parcelable.Creator<FundTrade> CREATOR = new Creator<FundTrade>() {

			@Override
			public FundTrade[] newArray(int size) {
				return new FundTrade[size];
			}

			@Override
			public FundTrade createFromParcel(Parcel source) {
				return new FundTrade(source);
			}
		};

		public String applysum;
		public String applytime;
		public String current_workdate;
		public String kkstat;
		public String kkstatName;
		public String explain;
		public String xmlStr;

		/**
		 * Reads the seven strings in exactly the order writeToParcel writes them; changing the
		 * order in one place without the other shifts every later field into the wrong member.
		 */
		public FundTrade(Parcel source) {
			applysum = source.readString();
			applytime = source.readString();
			current_workdate = source.readString();
			kkstat = source.readString();
			kkstatName = source.readString();
			explain = source.readString();
			xmlStr = source.readString();
		}

		@Override
		public int describeContents() {
			// Zero means the object holds no file descriptors.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// writeString accepts null and readString gives null back, so fields that were never
			// set survive the round trip as null.
			dest.writeString(applysum);
			dest.writeString(applytime);
			dest.writeString(current_workdate);
			dest.writeString(kkstat);
			dest.writeString(kkstatName);
			dest.writeString(explain);
			dest.writeString(xmlStr);
		}

		@Override
		public String toString() {
			return "FundTrade [applysum=" + applysum + ", applytime=" + applytime
					+ ", current_workdate=" + current_workdate + ", kkstat=" + kkstat
					+ ", kkstatName=" + kkstatName + ", explain=" + explain + "]";
		}
	}
}
