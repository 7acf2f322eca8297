/*
 * On every global layout pass, scrolls the feedback form to the opinion offset while the opinion
 * field has focus, keeping it in view.
 */
package cn.com.garvalio.more;

import android.view.ViewTreeObserver;

class FeedbackLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FeedbackActivity activity;

    FeedbackLayoutListener(FeedbackActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.opinionInput.hasFocus()) {
            activity.scrollToOpinion();
        }
    }
}
