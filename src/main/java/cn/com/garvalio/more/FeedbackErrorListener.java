/*
 * Dismisses messageDialog and then finishes the FeedbackActivity, so confirming a server-reported
 * error closes the screen instead of returning to the form.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

class FeedbackErrorListener implements OnClickListener {
    final FeedbackActivity activity;

    FeedbackErrorListener(FeedbackActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view_) {
        activity.messageDialog.dismiss();
        activity.finish();
    }
}
