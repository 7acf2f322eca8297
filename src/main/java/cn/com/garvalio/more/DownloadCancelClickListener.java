/*
 * Cancel button of the download confirmation: it dismisses the dialog it was built with, and the
 * URL is dropped without starting anything.
 */
package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.view.MessageDialog;

class DownloadCancelClickListener implements View.OnClickListener {

	final AppDownloadListener owner;

	private final MessageDialog dialog;

	DownloadCancelClickListener(AppDownloadListener owner,
			MessageDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
