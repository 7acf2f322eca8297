// Stand-in for the ChinaPay SDK's global state: init() clears the last payment's result.
package com.hxcr.chinapay.util;

public class CPGlobaInfo {

	public static void init() {
		Utils.payResult = null;
	}
}
