/*
 * Dismisses the FeedbackActivity's current messageDialog when the missing-name warning is
 * confirmed, leaving the typed fields as they are.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

class FeedbackNameEmptyListener implements OnClickListener {
    final FeedbackActivity activity;

    FeedbackNameEmptyListener(FeedbackActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view_) {
        activity.messageDialog.dismiss();
    }
}
