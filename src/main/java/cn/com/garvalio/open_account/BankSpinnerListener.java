/*
 * Reacts to a bank picked in the spinner: the bank's icon is set on longTermCheck, openType takes
 * that bank's verifyType, and phoneLayout is hidden only when openType is "3" and shown for any
 * other or empty value.
 */
package cn.com.garvalio.open_account;

import android.widget.AdapterView;

import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.Logger;

class BankSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {

	final OpenAccountBankActivity activity;

	BankSpinnerListener(OpenAccountBankActivity openaccountbankactivity) {
		activity = openaccountbankactivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterview, android.view.View view, int i, long l) {
		// Position i indexes bankList directly, so the spinner's items must be in bankList order.
		CommonUtils.setBankIcon(activity.bankList.get(i).bankserial, activity.longTermCheck);
		activity.openType = activity.bankList.get(i).verifyType;
		Logger.logDebug("OpenAccountActivity1", activity.openType);

		if (!activity.openType.isEmpty()) {
			if (activity.openType.equals("3")) {
				activity.phoneLayout.setVisibility(android.view.View.GONE);
			} else {
				activity.phoneLayout.setVisibility(android.view.View.VISIBLE);
			}
		} else {
			activity.phoneLayout.setVisibility(android.view.View.VISIBLE);
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterview) {
	}
}
