// Stand-in for the ChinaPay SDK's payment screen: it pays nothing and closes at once.
package com.hxcr.chinapay.activity;

import android.app.Activity;
import android.os.Bundle;

import com.hxcr.chinapay.util.Utils;

/**
 * Started with the order XML in the extra "xml". It leaves the result "paid" only after a test
 * has called {@link Utils#setPaid(boolean)}; otherwise it leaves a failed (unpaid) result.
 */
public class Initialize extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.pay(getIntent().getStringExtra("xml"));
		finish();
	}
}
