/*
 * Click handler for SaveActivity's warning dialog that closes the dialog and then opens the
 * usage-guide page from page.activity.
 */
package cn.com.garvalio.save;

import android.view.View;

import cn.com.garvalio.util.ActivityLauncher;

class DismissAndNotifyListener implements View.OnClickListener {
	final SaveActivity page;
	DismissAndNotifyListener(SaveActivity page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		page.warningDialog.dismiss();
		ActivityLauncher.openUsageGuide(page.activity);
	}
}
