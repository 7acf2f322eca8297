/*
 * Holds a trade history query result: body carries a record count, the current work date and a
 * list of HistoryTrade entries, each holding one trade's details as strings. HistoryTrade is
 * Parcelable so a single entry can be handed to another Android component. CREATOR routes
 * unparceling to the Parcel constructor, which must read the nineteen fields in the order
 * writeToParcel writes them.
 */
package cn.com.garvalio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QueryHistoryTradeBean {
	public Body body;

	@Override
	public String toString() {
		return "LoginBean [body=" + body + "]";
	}

	public static class Body {
		public String total_records;
		public String current_workdate;
		public ArrayList<HistoryTrade> history_trade;

		@Override
		public String toString() {
			return "Body [history_trade=" + history_trade
					+ ",current_workdate=" + current_workdate + ","
					+ "total_records=" + total_records + "]";
		}
	}

	public static class HistoryTrade implements Parcelable {

		/**
		 * newArray only allocates a typed array of the requested size with null slots, and
		 * createFromParcel builds each element from the parcel.
		 */
		public static final Parcelable.Creator<HistoryTrade> CREATOR = new Creator<HistoryTrade>() {

			@Override
			public HistoryTrade[] newArray(int size) {
				return new HistoryTrade[size];
			}

			@Override
			public HistoryTrade createFromParcel(Parcel source) {
				return new HistoryTrade(source);
			}
		};
		public String capital_mode;
		public String applysum;
		public String confirmflag;// 受理结果
		public String confirmstat;
		public String accept_time;
		public String trade_type;
		public String trade_type_name;
		public String apply_date;
		public String apply_serial;
		public String fundname;
		public String sharetype;
		public String sharetype_name;
		public String bankacco;
		public String bankname;
		public String kkstat;
		public String kkstatName;
		public String mintredeem;
		public String explain;
		public String bankserial;

		/**
		 * This is the only constructor, so building a HistoryTrade in code requires a Parcel. Each
		 * readString consumes the next string written, so capital_mode is read first because
		 * writeToParcel writes it first, and bankserial is read last.
		 */
		public HistoryTrade(Parcel source) {
			capital_mode = source.readString();
			applysum = source.readString();
			confirmflag = source.readString();
			confirmstat = source.readString();
			accept_time = source.readString();
			trade_type = source.readString();
			trade_type_name = source.readString();
			apply_date = source.readString();
			apply_serial = source.readString();
			fundname = source.readString();
			sharetype = source.readString();
			sharetype_name = source.readString();
			bankacco = source.readString();
			bankname = source.readString();
			kkstat = source.readString();
			kkstatName = source.readString();
			mintredeem = source.readString();
			explain = source.readString();
			bankserial = source.readString();
		}

		/**
		 * Returns zero because the entry carries only strings and no file descriptors.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Any new field must be written here and read in the constructor at the same position.
		 * Writing null is allowed and reads back as null.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(capital_mode);
			dest.writeString(applysum);
			dest.writeString(confirmflag);
			dest.writeString(confirmstat);
			dest.writeString(accept_time);
			dest.writeString(trade_type);
			dest.writeString(trade_type_name);
			dest.writeString(apply_date);
			dest.writeString(apply_serial);
			dest.writeString(fundname);
			dest.writeString(sharetype);
			dest.writeString(sharetype_name);
			dest.writeString(bankacco);
			dest.writeString(bankname);
			dest.writeString(kkstat);
			dest.writeString(kkstatName);
			dest.writeString(mintredeem);
			dest.writeString(explain);
			dest.writeString(bankserial);
		}

		@Override
		public String toString() {
			return "UserAgent [capital_mode=" + capital_mode + ", "
					+ "applysum=" + applysum + ", " + "confirmstat="
					+ confirmstat + ", " + "accept_time=" + accept_time + ", "
					+ "trade_type=" + trade_type + ", " + "trade_type_name="
					+ trade_type_name + ", " + "apply_date=" + apply_date
					+ ", " + "apply_serial=" + apply_serial + ", "
					+ "fundname=" + fundname + ", " + "sharetype=" + sharetype
					+ ", " + "sharetype_name=" + sharetype_name + ", "
					+ "bankacco=" + bankacco + ", " + "bankname=" + bankname
					+ ", " + "kkstat=" + kkstat + ", " + "kkstatName="
					+ kkstatName + "," + " mintredeem=" + mintredeem + ","
					+ " explain=" + explain + "]";
		}

	}
}
