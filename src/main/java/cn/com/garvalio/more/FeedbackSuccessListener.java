/*
 * Dismisses the thanks dialog and then finishes the FeedbackActivity, so confirming a successful
 * submission closes the feedback screen.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

class FeedbackSuccessListener implements OnClickListener {
    final FeedbackActivity activity;

    FeedbackSuccessListener(FeedbackActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view_) {
        activity.messageDialog.dismiss();
        activity.finish();
    }
}
