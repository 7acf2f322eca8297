/*
 * Closes its MessageDialog on click; the message-only double-button constructor uses it as the
 * default confirm action.
 */
package cn.com.garvalio.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final MessageDialog dialog;

	DismissClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
