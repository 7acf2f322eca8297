/*
 * Holds a market query result: body carries a record count and a list of Market entries. Each
 * entry holds one fund's code, share type, name, net value, total share, state, income figures and
 * nav date. Every value is kept as a string, so callers must parse figures such as pernetvalue or
 * incomeratio before comparing or computing with them.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

public class QueryMarketBean {
	public Body body;

	@Override
	public String toString() {
		return "QueryMarketBean [body=" + body + "]";
	}

	public static class Body {
		public String total_records;
		public ArrayList<Market> market;

		@Override
		public String toString() {
			return "Body [market=" + market + ", total_records=" + total_records
					+ "]";
		}
	}

	public static class Market {
		public String fundcode;
		public String sharetype;
		public String fundname;
		public String pernetvalue;
		public String fundtotalshare;
		public String fundstate;
		public String income;
		public String incomeratio;
		public String hf_incomeratio;
		public String hx_f_incomeratio;
		public String hx_hf_incomeratio;
		public String navdate;

		@Override
		public String toString() {
			return "Market [fundcode=" + fundcode + ", " + "sharetype="
					+ sharetype + ", " + "fundname=" + fundname + ", "
					+ "pernetvalue=" + pernetvalue + ", " + "fundtotalshare="
					+ fundtotalshare + ", " + "fundstate=" + fundstate + ", "
					+ "income=" + income + ", " + "incomeratio=" + incomeratio
					+ ", " + "hf_incomeratio=" + hf_incomeratio + ", "
					+ "hx_f_incomeratio=" + hx_f_incomeratio + ", "
					+ "hx_hf_incomeratio=" + hx_hf_incomeratio + ", "
					+ "navdate=" + navdate + "]";
		}
	}
}
