/*
 * A response-style wrapper whose public body holds two string fields; both toString methods inline
 * the nested values so the whole object prints on one line.
 */
package cn.com.garvalio.bean;

public class AskCashBean {

	public Body body;

	@Override
	public String toString() {
		return "LoginBean [body=" + body + "]";
	}

	public static class Body {
		public String flg;
		public String messages;

		@Override
		public String toString() {
			return "Body [flg=" + flg + ",messages=" + messages + "]";
		}
	}
}
