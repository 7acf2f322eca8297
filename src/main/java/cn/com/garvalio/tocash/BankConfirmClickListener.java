/*
 * Confirm button of the bank picker: applies the pending bank choice to the bank name view, or
 * shows a toast if no row was tapped.
 */
package cn.com.garvalio.tocash;

import android.view.View;
import android.widget.Toast;

class BankConfirmClickListener implements View.OnClickListener{
	
	final BaseTocashRequestActivity activity;
	
	BankConfirmClickListener(BaseTocashRequestActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedBankIndex != -1) {
			activity.bankPickerDialog.dismiss();
			activity.bankNameView.setText(activity.bankList.get(activity.selectedBankIndex));
			// Reset so that pressing confirm again without a new tap shows the toast instead.
			activity.selectedBankIndex = -1;
		}else {
			Toast.makeText(activity, "请选择到账银行", Toast.LENGTH_LONG).show();
		}
	}

}
