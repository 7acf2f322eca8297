/*
 * Holds a payment query result: body carries a record count and a list of ChinaPayDetail records,
 * each a set of string fields for one account or card. ChinaPayDetail is Parcelable so a record
 * can be passed between Android components. writeToParcel writes its sixteen strings in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package cn.com.garvalio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QueryChinaPayBean {
	public Body body;

	@Override
	public String toString() {
		return "QueryChinaPayBean [body=" + body + "]";
	}

	public static class Body {
		public String total_records;
		public ArrayList<ChinaPayDetail> creditpaymentss;

		@Override
		public String toString() {
			return "Body [creditpaymentss=" + creditpaymentss + ","
					+ "total_records=" + total_records + "]";
		}
	}

	public static class ChinaPayDetail implements Parcelable {
		/**
		 * The framework calls createFromParcel to rebuild one record and newArray to allocate a
		 * typed array; for a size of 3, newArray returns three null slots for the caller to fill.
		 */
		public static final Parcelable.Creator<ChinaPayDetail> CREATOR = new Creator<ChinaPayDetail>() {

			@Override
			public ChinaPayDetail[] newArray(int size) {
				return new ChinaPayDetail[size];
			}

			@Override
			public ChinaPayDetail createFromParcel(Parcel source) {
				return new ChinaPayDetail(source);
			}
		};
		public String accoreqserial;
		public String yinliancdcard;
		public String bankacco;
		public String bankserial;
		public String bankname;
		public String identity_type;
		public String identityno;
		public String customerappellation;
		public String branchbank;
		public String cpflag;
		public String custstat;
		public String custcardstat;
		public String orderid;
		public String capitalmode;
		public String custtype;
		public String detailcapitalmode;

		/**
		 * Lets a record be built empty and filled field by field in code, apart from the Parcel
		 * path.
		 */
		public ChinaPayDetail() {

		}

		/**
		 * Reads must follow writeToParcel's order exactly. If a write were added after bankacco
		 * without a matching read here, bankserial would receive that value and every later field
		 * would shift by one.
		 */
		public ChinaPayDetail(Parcel source) {
			accoreqserial = source.readString();
			yinliancdcard = source.readString();
			bankacco = source.readString();
			bankserial = source.readString();
			bankname = source.readString();
			identity_type = source.readString();
			identityno = source.readString();
			customerappellation = source.readString();
			branchbank = source.readString();
			cpflag = source.readString();
			custstat = source.readString();
			custcardstat = source.readString();
			orderid = source.readString();
			capitalmode = source.readString();
			custtype = source.readString();
			detailcapitalmode = source.readString();
		}

		/**
		 * Zero means the parcel holds no file descriptors, which fits a record made only of
		 * strings.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * writeString accepts null, so an unset field is written as null and reads back as null
		 * rather than failing.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(accoreqserial);
			dest.writeString(yinliancdcard);
			dest.writeString(bankacco);
			dest.writeString(bankserial);
			dest.writeString(bankname);
			dest.writeString(identity_type);
			dest.writeString(identityno);
			dest.writeString(customerappellation);
			dest.writeString(branchbank);
			dest.writeString(cpflag);
			dest.writeString(custstat);
			dest.writeString(custcardstat);
			dest.writeString(orderid);
			dest.writeString(capitalmode);
			dest.writeString(custtype);
			dest.writeString(detailcapitalmode);
		}

		@Override
		public String toString() {
			return "ChinaPayDetail [accoreqserial=" + accoreqserial + ", "
					+ "yinliancdcard=" + yinliancdcard + ", " + "bankacco="
					+ bankacco + ", " + "bankserial=" + bankserial + ", "
					+ "bankname=" + bankname + ", " + "identity_type="
					+ identity_type + ", " + "identityno=" + identityno + ", "
					+ "customerappellation=" + customerappellation + ", "
					+ "branchbank=" + branchbank + ", " + "cpflag=" + cpflag
					+ ", " + "custstat=" + custstat + ", " + "custcardstat="
					+ custcardstat + ", " + "orderid=" + orderid + ", "
					+ "capitalmode=" + capitalmode + ", " + "custtype="
					+ custtype + "," + "detailcapitalmode=" + detailcapitalmode
					+ "]";
		}
	}
}
