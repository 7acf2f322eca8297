/*
 * Models a capital query result as nested public fields: body holds a record count and a list of
 * Capital entries. Each Capital splits totals into direct, consignment and road amounts and adds
 * per-bank detail lists. Direct extends Proxy, so entries in both lists share fund code, bank and
 * market value, and direct entries add a bank account. All amounts stay text, so callers must
 * parse them before doing arithmetic.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

public class QueryCapitalBean {
	public Body body;

	@Override
	public String toString() {
		return "QueryCapitalBean [body=" + body + "]";
	}

	public static class Body {
		public String total_records;
		public ArrayList<Capital> capitals;

		@Override
		public String toString() {
			return "Body [capitals=" + capitals + ", total_records="
					+ total_records + "]";
		}

	}

	public static class Capital {
		public String capital;
		public String direct_capital;
		public String consignment_capital;
		public String road_capital;
		public ArrayList<Proxy> consignment_lists;
		public ArrayList<Direct> direct_lists;
	}

	public static class Proxy {
		public String fundcode;
		public String bank;
		public String marketvalue;

		@Override
		public String toString() {
			return "Proxy [bank=" + bank + ", marketvalue=" + marketvalue + "]";
		}
	}

	public static class Direct extends Proxy {
		public String bankacco;

		@Override
		public String toString() {
			return "Direct [bankacco=" + bankacco + ", bank=" + bank
					+ ", marketvalue=" + marketvalue + "]";
		}
	}

}
