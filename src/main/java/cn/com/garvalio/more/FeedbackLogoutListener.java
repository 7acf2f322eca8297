package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.garvalio.util.UserSession;

/**
 * Dismisses messageDialog first and then logs out through the session, using the feedback activity
 * as the context.
 */
class FeedbackLogoutListener implements OnClickListener {
    final FeedbackActivity activity;

    FeedbackLogoutListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.messageDialog.dismiss();
        UserSession.logout(this.activity);
    }
}
