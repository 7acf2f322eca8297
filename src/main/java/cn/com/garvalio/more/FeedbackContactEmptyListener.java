/*
 * Dismisses the FeedbackActivity's current messageDialog when the empty-contact warning is
 * confirmed, leaving the form open to edit.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

class FeedbackContactEmptyListener implements OnClickListener {
    final FeedbackActivity activity;

    FeedbackContactEmptyListener(FeedbackActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view_) {
        activity.messageDialog.dismiss();
    }
}
