/*
 * Models a fund-share response: body holds total_records and a list of FundShareList groups, and
 * each group holds five lists of FundShare. FundShare can be written to and rebuilt from an
 * Android Parcel. Its Parcel constructor and writeToParcel must handle the same fields in the same
 * order. All fields are public and are set directly, with no accessors.
 */
package cn.com.garvalio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ToCashBean {
	
	public Body body;

	@Override
	public String toString() {
		return "LoginBean [body=" + body + "]";
	}

	public static class Body {
		/**
		 * Stays null until something assigns it, so callers must check it before iterating.
		 */
		public ArrayList<FundShareList> funds;
		/**
		 * Kept as a String; a caller who needs a count must parse it.
		 */
		public String total_records;

		@Override
		public String toString() {
			return "Body [funds=" + funds + ",total_records=" + total_records + "]";
		}
	}

	/**
	 * Groups FundShare lists under five separate keys; each list stays null until assigned.
	 */
	public static class FundShareList {
		public ArrayList<FundShare> dxfe;
		public ArrayList<FundShare> shfe;
		public ArrayList<FundShare> xjbfe;
		public ArrayList<FundShare> zfe;
		public ArrayList<FundShare> zxfe;
	}
	public static class FundShare implements Parcelable {
		// not written to or read from the parcel
		public String capitalmode;
		/**
		 * Every field is a String, amounts and dates included, so no number parsing, formatting or
		 * rounding happens here.
		 */
		public String tradeacco;
		public String fundacco;
		public String fundcode;
		public String fundname;
		public String sharetype;
		public String sharetype_name;
		public String current_remainshare;
		public String usable_remainshare;
		public String freeze_remainshare;
		public String melonmethod;
		public String tfreeze_remainshare;
		public String unpaid_income;
		public String pernet_value;
		public String market_value;
		public String bankacco;
		public String bankname;
		public String agencytype;
		public String navdate;
		public String agencyno;
		public String expireshares;
		public String sharekind;
		public String ftmax_share_limit;
		public String marketvalue;
		public String totalcapital;
		public String bankserial;
		public String nextWorkDate;
		public String bank;
		public String openSale;
		
		/**
		 * Leaves every field null; used when an instance is built without a Parcel.
		 */
		public FundShare() {
		};
		
		/**
		 * Reads 28 strings in exactly the order writeToParcel writes them; reordering or adding a
		 * field on one side only would shift every later value into the wrong field. capitalmode
		 * comes back null after this round trip.
		 */
		public FundShare(Parcel in) {
			
			tradeacco = in.readString();
			fundacco = in.readString();
			fundcode = in.readString();
			fundname = in.readString();
			sharetype = in.readString();
			sharetype_name= in.readString();
			current_remainshare= in.readString();
			
			usable_remainshare= in.readString();
			freeze_remainshare= in.readString();
			melonmethod= in.readString();
			tfreeze_remainshare= in.readString();
			unpaid_income= in.readString();
			pernet_value= in.readString();
			market_value= in.readString();
			bankacco= in.readString();
			bankname= in.readString();
			agencytype= in.readString();
			navdate= in.readString();
			agencyno= in.readString();
			
			expireshares= in.readString();
			sharekind= in.readString();
			ftmax_share_limit= in.readString();
			marketvalue= in.readString();
			totalcapital= in.readString();
			bankserial= in.readString();
			nextWorkDate= in.readString();
			bank= in.readString();
			openSale= in.readString();
			
			
		}

		@Override
		public int describeContents() {
			// Zero means the parcel holds no file descriptors, which is true because only strings
			// are written.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			
			// Parcel.writeString accepts null, and readString returns it as null, so unset fields
			// round-trip unchanged.
			out.writeString(tradeacco);
			out.writeString(fundacco);
			out.writeString(fundcode);
			out.writeString(fundname);
			out.writeString(sharetype);
			out.writeString(sharetype_name);
			
			out.writeString(current_remainshare);
			out.writeString(usable_remainshare);
			out.writeString(freeze_remainshare);
			out.writeString(melonmethod);
			out.writeString(tfreeze_remainshare);
			out.writeString(unpaid_income);
			
			out.writeString(pernet_value);
			out.writeString(market_value);
			out.writeString(bankacco);
			out.writeString(bankname);
			out.writeString(agencytype);
			out.writeString(navdate);
			
			out.writeString(agencyno);
			out.writeString(expireshares);
			out.writeString(sharekind);
			out.writeString(ftmax_share_limit);
			out.writeString(marketvalue);
			out.writeString(totalcapital);
		
			out.writeString(bankserial);
			out.writeString(nextWorkDate);
			out.writeString(bank);
			out.writeString(openSale);
			
		}
		

		/**
		 * Android finds this public static field by the name CREATOR when it rebuilds a FundShare
		 * from a Parcel, so its name and modifiers must stay as they are.
		 */
		public static final Parcelable.Creator<FundShare> CREATOR = new Parcelable.Creator<FundShare>() {
			public FundShare createFromParcel(Parcel in) {
				return new FundShare(in);
			}

			// Used when a typed array of FundShare is read from a Parcel; the slots start out
			// null.
			public FundShare[] newArray(int size) {
				return new FundShare[size];
			}
		};



		@Override
		public String toString() {
			// Prints most fields but not capitalmode, bankserial, nextWorkDate or openSale.
			return "ToCashDetailBean [tradeacco=" + tradeacco + ", fundacco="
					+ fundacco + ", fundcode=" + fundcode + ", fundname="
					+ fundname + ", sharetype=" + sharetype
					+ ", sharetype_name=" + sharetype_name
					+ ", current_remainshare=" + current_remainshare
					+ ", usable_remainshare=" + usable_remainshare
					+ ", freeze_remainshare=" + freeze_remainshare
					+ ", melonmethod=" + melonmethod + ", tfreeze_remainshare="
					+ tfreeze_remainshare + ", unpaid_income=" + unpaid_income
					+ ", pernet_value=" + pernet_value + ", market_value="
					+ market_value + ", bankacco=" + bankacco + ", bankname="
					+ bankname + ", agencytype=" + agencytype + ", navdate="
					+ navdate + ", agencyno=" + agencyno + ", expireshares="
					+ expireshares + ", sharekind=" + sharekind
					+ ", ftmax_share_limit=" + ftmax_share_limit
					+ ", marketvalue=" + marketvalue + ", totalcapital="
					+ totalcapital + ",bank="
					+ bank + "]";
		}





	}
}
