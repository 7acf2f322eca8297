// Stand-in for the ChinaPay SDK's result holder: unpaid unless a test says otherwise.
package com.hxcr.chinapay.util;

public class Utils {

	private static boolean paid;
	static String payResult;

	public static void setPackageName(String name) {
	}

	/** The result XML of the last payment, or null when there is none. */
	public static String getPayResult() {
		return payResult;
	}

	/** Only a test calls this: the next payments succeed (true) or stay unpaid (false). */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Called by the payment screen for one order. */
	public static void pay(String orderXml) {
		payResult = paid ? "<respCode>0000</respCode>" : "<respCode>1111</respCode>";
	}
}
