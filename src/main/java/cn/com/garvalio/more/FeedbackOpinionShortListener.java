/*
 * Dismisses the FeedbackActivity's current messageDialog when the too-short warning is confirmed;
 * the opinion text itself is left unchanged.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

class FeedbackOpinionShortListener implements OnClickListener {
    final FeedbackActivity activity;

    FeedbackOpinionShortListener(FeedbackActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view_) {
        this.activity.messageDialog.dismiss();
    }
}
