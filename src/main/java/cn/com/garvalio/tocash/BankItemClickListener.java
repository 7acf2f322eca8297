/*
 * Handles taps on bank list rows: marks the tapped row pending in the dialog's shared adapter,
 * redraws the list, and stores the position for the confirm button.
 */
package cn.com.garvalio.tocash;

import android.view.View;
import android.widget.AdapterView;

import cn.com.garvalio.view.ListDialog;

class BankItemClickListener implements AdapterView.OnItemClickListener{
	
	final BaseTocashRequestActivity activity;
	
	BankItemClickListener(BaseTocashRequestActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ListDialog.adapter.setPendingIndex(position);
		ListDialog.adapter.notifyDataSetChanged();
		activity.selectedBankIndex = position;
	}

}
