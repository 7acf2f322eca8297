/*
 * Reacts to a bank selection by copying that bank's verifyType into the activity and hiding the
 * SMS phone-and-code section for "3", showing it otherwise; position indexes bankDetails because
 * the adapter was filled from it in order.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.widget.AdapterView;

import cn.com.garvalio.util.Logger;

class BankSpinnerListener implements AdapterView.OnItemSelectedListener {

	final AddBankCardActivity activity;

	BankSpinnerListener(final AddBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
		activity.verifyType = activity.bankDetails.get(position).verifyType;
		Logger.logDebug(AddBankCardActivity.TAG, activity.verifyType);

		if (!activity.verifyType.isEmpty() && activity.verifyType.equals("3")) {
			activity.smsLayout.setVisibility(View.GONE);
		} else {
			activity.smsLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
	}
}
