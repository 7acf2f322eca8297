/*
 * Holds a prepare order query result whose body nests lists two deep, so one entry is reached as
 * prepareOrderList.get(i).get(j). PrepareOrder holds account, fund, share type and amount fields
 * as strings, plus a list of DictionaryBean entries. It is Parcelable: writeToParcel writes
 * fourteen strings, then the list, then three more strings, and the Parcel constructor reads them
 * back in that order.
 */
package cn.com.garvalio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QueryPrepareOrderBean {
	public Body body;

	@Override
	public String toString() {
		return "QueryPrepareOrderBean [body=" + body + "]";
	}

	public static class Body {
		/**
		 * There are two levels: index the outer list, then the inner one. Either level can be
		 * empty, so check sizes before calling get(0).
		 */
		public ArrayList<ArrayList<PrepareOrder>> prepareOrderList;
		public String total_records;

		@Override
		public String toString() {
			return "Body [prepare_order=" + prepareOrderList + ", "
					+ "total_records=" + total_records + "]";
		}
	}

	public static class PrepareOrder implements Parcelable {

		public static final Parcelable.Creator<PrepareOrder> CREATOR = new Creator<PrepareOrder>() {

			@Override
			public PrepareOrder[] newArray(int size) {
				return new PrepareOrder[size];
			}

			@Override
			public PrepareOrder createFromParcel(Parcel source) {
				return new PrepareOrder(source);
			}
		};

		public String issupmoneyfund;
		public String moneycapBusinFlag;
		public String tradeacco;
		public String capicalmode;
		public String capicalmode_name;
		public String bankacco;
		public String bankname;
		public String sharetype;
		public String sharetype_name;
		public String fundcode;
		public String marketvalue;
		public String totalcapital;
		public String maxapplysum;
		public String minapplysum;
		public String bankserial;
		public String bank;
		/**
		 * This list travels through parcels with writeTypedList, so its elements must be readable
		 * by DictionaryBean.CREATOR on the way back.
		 */
		public ArrayList<DictionaryBean> detail_capitalmode;
		public String nextWorkDate;
		public String bankaccoNum;
		public String mobilPay;

		/**
		 * Used for building an order in code; the Parcel constructor is only for unparceling.
		 */
		public PrepareOrder() {

		}

		public PrepareOrder(Parcel source) {
			issupmoneyfund = source.readString();
			moneycapBusinFlag = source.readString();
			tradeacco = source.readString();
			capicalmode = source.readString();
			capicalmode_name = source.readString();
			bankacco = source.readString();
			bankname = source.readString();
			sharetype = source.readString();
			sharetype_name = source.readString();
			fundcode = source.readString();
			marketvalue = source.readString();
			totalcapital = source.readString();
			maxapplysum = source.readString();
			minapplysum = source.readString();
			// The list is created first because readTypedList fills an existing list rather than
			// returning one, so detail_capitalmode is not null after unparceling. Its slot,
			// between minapplysum and bankserial, mirrors writeToParcel, and the three strings
			// after it depend on the list being written in that same slot.
			detail_capitalmode = new ArrayList<DictionaryBean>();
			source.readTypedList(detail_capitalmode, DictionaryBean.CREATOR);
			bankserial = source.readString();
			bank = source.readString();
			mobilPay = source.readString();
		}

		/**
		 * Zero means the data is only strings and a typed list, with no file descriptors.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(issupmoneyfund);
			dest.writeString(moneycapBusinFlag);
			dest.writeString(tradeacco);
			dest.writeString(capicalmode);
			dest.writeString(capicalmode_name);
			dest.writeString(bankacco);
			dest.writeString(bankname);
			dest.writeString(sharetype);
			dest.writeString(sharetype_name);
			dest.writeString(fundcode);
			dest.writeString(marketvalue);
			dest.writeString(totalcapital);
			dest.writeString(maxapplysum);
			dest.writeString(minapplysum);
			// Writes the list length and then its elements, which readTypedList in the constructor
			// consumes at the same position.
			dest.writeTypedList(detail_capitalmode);
			dest.writeString(bankserial);
			dest.writeString(bank);
			dest.writeString(mobilPay);
		}

		@Override
		public String toString() {
			return "PrepareOrder [issupmoneyfund=" + issupmoneyfund + ", "
					+ "moneycapBusinFlag=" + moneycapBusinFlag + ", "
					+ "tradeacco=" + tradeacco + ", " + "capicalmode="
					+ capicalmode + ", " + "capicalmode_name="
					+ capicalmode_name + ", " + "bankacco=" + bankacco + ", "
					+ "bankname=" + bankname + ", " + "sharetype=" + sharetype
					+ ", " + "sharetype_name=" + sharetype_name + ", "
					+ "detail_capitalmode=" + detail_capitalmode + ", "
					+ "fundcode=" + fundcode + ", " + "marketvalue="
					+ marketvalue + ", " + "totalcapital=" + totalcapital
					+ ", " + "maxapplysum=" + maxapplysum + ", "
					+ "minapplysum=" + minapplysum + ", " + "mobilPay="
					+ mobilPay + "]";
		}
	}
}
