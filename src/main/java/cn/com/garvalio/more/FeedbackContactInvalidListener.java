/*
 * Dismisses the FeedbackActivity's current messageDialog when the invalid-contact warning is
 * confirmed, so the user can correct the contact.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

class FeedbackContactInvalidListener implements OnClickListener {
    final FeedbackActivity activity;

    FeedbackContactInvalidListener(FeedbackActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view_) {
        this.activity.messageDialog.dismiss();
    }
}
