/*
 * Reads page.warningDialog only when the close control is clicked, so the field must hold a dialog
 * by then.
 */
package cn.com.garvalio.save;

import android.view.View;

/**
 * Only closes page.warningDialog and takes no further action.
 */
class OpenPromptCloseListener implements View.OnClickListener{
	final SaveActivity page;
	OpenPromptCloseListener(SaveActivity page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		page.warningDialog.dismiss();
	}
}
