/*
 * A wrapper pairing a status object with a body of two strings: a record count and a result.
 */
package cn.com.garvalio.bean;

public class GetAuthCodeBean {

	public Body body;
	public StatusBean status;

	public static class Body {
		public String total_records;
		public String result;
	}

}
