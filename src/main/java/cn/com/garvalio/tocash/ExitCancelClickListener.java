/*
 * Cancel button of the exit dialog: closes the dialog and leaves the session as it is.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener{
	
	final BaseTocashRequestActivity activity;
	
	ExitCancelClickListener(BaseTocashRequestActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
	}

}
