/*
 * Dismisses the FeedbackActivity's current messageDialog when the blank-opinion warning is
 * confirmed, so the user can go on typing.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

class FeedbackOpinionEmptyListener implements OnClickListener {
    final FeedbackActivity activity;

    FeedbackOpinionEmptyListener(FeedbackActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view_) {
        activity.messageDialog.dismiss();
    }
}
