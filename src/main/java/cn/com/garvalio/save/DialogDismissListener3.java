package cn.com.garvalio.save;

import android.view.View;

/**
 * Only closes page.warningDialog and takes no further action.
 */
class DialogDismissListener3 implements View.OnClickListener {
	final SaveActivity page;
	DialogDismissListener3(SaveActivity page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		page.warningDialog.dismiss();
	}
}
