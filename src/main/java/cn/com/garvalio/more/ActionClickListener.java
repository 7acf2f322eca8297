/*
 * Click handler that starts a download of the URL given at construction, then dismisses the
 * activity's current message dialog.
 */
package cn.com.garvalio.more;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final MoreBaseActivity activity;

	private final String url;

	ActionClickListener(MoreBaseActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		activity.startDownload(url);
		activity.messageDialog.dismiss();
	}
}
