/*
 * Calls confirmPassword when the password dialog's confirm button is tapped.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class TocashSureConfirmListener implements View.OnClickListener {

	final TocashSureActivity activity;

	TocashSureConfirmListener(TocashSureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.confirmPassword();
	}
}
