/*
 * A wrapper pairing a status object with a body whose contents hold one result string beside a
 * record count.
 */
package cn.com.garvalio.bean;

public class MobileSendBean {

	public Body body;
	public StatusBean status;

	public static class Body {
		public String totalRecords;
		public Contents contents;
	}

	public static class Contents {
		public String result;
	}
}
