/*
 * Orders Netvalue entries by their incomeratio strings, highest first. The splash screen uses it
 * to sort the fetched list before publishing and saving it.
 */
package cn.com.garvalio;

import android.util.Log;

import cn.com.garvalio.bean.QueryNetvalue.Netvalue;

import java.util.Comparator;

class IncomeRatioComparator implements Comparator {

	final SplashActivity activity;

	IncomeRatioComparator(SplashActivity activity) {
		this.activity = activity;
	}



	@Override
	@SuppressWarnings("unchecked")
	public int compare(Object object1, Object object2) {
		// The arguments are read in swapped order (object2 first), which turns the ascending
		// Double comparison into a descending sort.
		String incomeratio1 = ((Netvalue) object2).incomeratio;
		String incomeratio2 = ((Netvalue) object1).incomeratio;
		// Drops the last character of each string before parsing. An empty or non-numeric value
		// throws here and aborts Collections.sort.
		incomeratio1 = incomeratio1.substring(0, incomeratio1.length()-1);
		incomeratio2 = incomeratio2.substring(0, incomeratio2.length()-1);
		Log.d("sortdebug", "incomeratio1 = "+incomeratio1 + "incomeratio2 ="+incomeratio2);
		return new Double(incomeratio1).compareTo(new Double(incomeratio2));
	}

}
