package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.garvalio.util.UserSession;

/**
 * Dismisses messageDialog first and then logs out through the session, using the notice activity as
 * the context.
 */
class NoticeLogoutListener implements OnClickListener {
    final NoticeActivity activity;

    NoticeLogoutListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.messageDialog.dismiss();
        UserSession.logout(this.activity);
    }
}
