/*
 * Handles the button on checkResponse dialogs for resp_code "100002": it dismisses the
 * MessageDialog stored as the view's tag, starts the login flow through UserSession, then clears
 * the stored user agent.
 */
package cn.com.garvalio.util;

import android.content.Context;
import android.view.View;

import cn.com.garvalio.view.MessageDialog;

class SessionExpiredListener implements android.view.View.OnClickListener {
    private final Context context;

    SessionExpiredListener(Context context) {
    	this.context = context;
    }

    @Override
    public void onClick(View v) {
    	   ((MessageDialog)v.getTag()).dismiss();
        UserSession.startLoginOverTime(context, false, true);
        UserSession.setUserAgent(null);
    }
}
