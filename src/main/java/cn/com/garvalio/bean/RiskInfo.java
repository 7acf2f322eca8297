/*
 * Holds a risk questionnaire query: body carries a record count and a list of Collection entries.
 * Each entry is one question with its number, title, answer strings and a list of QItem choices,
 * and each QItem pairs an itemtitle with an itemvalue. All values are strings, and qitem may hold
 * any number of choices.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

public class RiskInfo {

	public Body body;

	@Override
	public String toString() {
		return "RriskInfo [body=" + body + "]";
	}

	public static class Body {
		public String total_records;
		public ArrayList<Collection> collection;

		@Override
		public String toString() {
			return "Body [collection=" + collection + ", " + "total_records="
					+ total_records + "]";
		}
	}

	public static class Collection {
		public String qno;
		public String qtitle;
		public String qanswer;
		public String myanswer;// 如果当前记录有myanswer这个属性，则证明用户已经做过这个问题
		public ArrayList<RiskInfo.QItem> qitem;

		@Override
		public String toString() {
			return "RiskList [qno=" + qno + ", " + "qtitle=" + qtitle + ", "
					+ "qanswer=" + qanswer + ", " + "myanswer=" + myanswer + ", "
					+ "qitem=" + qitem + "]";
		}
	}

	public static class QItem {
		public String itemtitle;
		public String itemvalue;

		@Override
		public String toString() {
			return "QItem [itemtitle=" + itemtitle + ", "
					+ "itemvalue=" + itemvalue + "]";
		}
	}

}
