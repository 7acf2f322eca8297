/*
 * Click handler for SaveActivity's warning dialog that closes the dialog first and then logs the
 * user out, with the page as context.
 */
package cn.com.garvalio.save;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class DialogDismissListener implements View.OnClickListener {
	final SaveActivity page;
	DialogDismissListener(SaveActivity page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		page.warningDialog.dismiss();// 关闭弹出窗口
		UserSession.logout(page);
	}
}
