/*
 * Default cancel-button handler for ListDialog; it dismisses the wrapped AlertDialog through its
 * package-visible field.
 */
package cn.com.garvalio.view;

import android.view.View;

class ListDialogDismissListener implements View.OnClickListener {

	final ListDialog dialog;

	ListDialogDismissListener(ListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dialog.dismiss();
	}

}
