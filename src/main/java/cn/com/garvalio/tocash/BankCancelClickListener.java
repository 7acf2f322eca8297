/*
 * Cancel button of the bank picker: closes the dialog and drops any pending choice by putting
 * selectedBankIndex back to -1.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class BankCancelClickListener implements View.OnClickListener{
	
	final BaseTocashRequestActivity activity;
	
	BankCancelClickListener(BaseTocashRequestActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bankPickerDialog.dismiss();
		activity.selectedBankIndex = -1;
	}

}
