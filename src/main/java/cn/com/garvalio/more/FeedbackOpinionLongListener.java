/*
 * Dismisses the FeedbackActivity's current messageDialog when the too-long warning is confirmed;
 * the opinion text itself is left unchanged.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

class FeedbackOpinionLongListener implements OnClickListener {
    final FeedbackActivity activity;

    FeedbackOpinionLongListener(FeedbackActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view_) {
        this.activity.messageDialog.dismiss();
    }
}
