/*
 * Confirm button of the download dialog. It closes that dialog first, then asks the
 * recommended-apps activity to open the URL with an ACTION_VIEW intent, so another app handles the
 * download.
 */
package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.view.MessageDialog;

class DownloadConfirmClickListener implements View.OnClickListener {

	final AppDownloadListener owner;

	private final MessageDialog dialog;

	private final String url;

	DownloadConfirmClickListener(AppDownloadListener owner,
			MessageDialog dialog, String url) {
		this.owner = owner;
		this.dialog = dialog;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.activity.openExternalLink(url);
	}

}
