/*
 * Dismisses the MessageDialog stored as the clicked view's tag, then starts the login flow through
 * UserSession for the owning activity's context.
 */
package cn.com.garvalio;

import android.view.View;

import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

class CloseClickListener implements View.OnClickListener {

	final BaseActivity activity;

	CloseClickListener(BaseActivity activity) {
		this.activity = activity;
	}



	@Override
	public void onClick(View v) {

		// The view's tag must hold the MessageDialog itself; any other tag value fails the cast
		// before the dialog is dismissed.
		MessageDialog dialog = (MessageDialog) v.getTag();
		dialog.dismiss();

		// 关闭提示框后跳转登录
		UserSession.startLoginOverTime(activity.activity, false, true);
	}
}
