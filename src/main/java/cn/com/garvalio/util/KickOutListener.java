/*
 * Handles the button on the dialog checkResponse shows for resp_code "-3": it dismisses the
 * MessageDialog held in the clicked view's tag, starts the login flow through UserSession and
 * clears the stored user agent.
 */
package cn.com.garvalio.util;

import android.content.Context;
import android.view.View;

import cn.com.garvalio.view.MessageDialog;

class KickOutListener implements android.view.View.OnClickListener {
		private final Context context;
		
		KickOutListener(Context context) {
			this.context = context;		
		}

		/**
		 * The clicked view's tag must hold the MessageDialog; any other non-null object makes the
		 * cast throw ClassCastException.
		 */
		@Override
		public void onClick(View v) {
			   ((MessageDialog)v.getTag()).dismiss();
			   UserSession.startLoginOverTime(context, false, true);
			   UserSession.setUserAgent(null);	
		}
	}
