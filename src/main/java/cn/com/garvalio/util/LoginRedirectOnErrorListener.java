/*
 * Handles the button on checkResponseShowSuccess dialogs for resp_code "-3": it dismisses the
 * MessageDialog stored as the clicked view's tag and starts the login flow through UserSession
 * without clearing the user agent.
 */
package cn.com.garvalio.util;

import android.content.Context;
import android.view.View;

import cn.com.garvalio.view.MessageDialog;

//直接跳转登录
class LoginRedirectOnErrorListener implements android.view.View.OnClickListener {
			private final Context context;

			LoginRedirectOnErrorListener(Context context) {
				this.context = context;
		}

			@Override
			public void onClick(View view) {
				   ((MessageDialog)view.getTag()).dismiss();
				   UserSession.startLoginOverTime(context, false, true);
			}
	}
