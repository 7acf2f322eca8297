/*
 * Handles the close button on the loading dialog built by DialogHandler. Clearing activity.dialog
 * lets the next 333 message build a fresh dialog.
 */
package cn.com.garvalio;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final DialogHandler handler;

	DialogDismissListener(DialogHandler handler) {
		this.handler = handler;
	}



	@Override
	public void onClick(View v) {
		// 关闭对话框
		if (handler.activity.dialog != null) {
			handler.activity.dialog.dismiss();
			handler.activity.dialog = null;
		}

	}
}
