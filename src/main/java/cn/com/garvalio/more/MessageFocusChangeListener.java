/*
 * Forwards every focus change, both gained and lost, with its view to onOpinionFocusChange of the
 * MoreMessageActivity_ it holds.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class MessageFocusChangeListener implements OnFocusChangeListener {
    final MoreMessageActivity_ activity;

    MessageFocusChangeListener(MoreMessageActivity_ activity_) {
        activity = activity_;
    }

    @Override
    public void onFocusChange(View view_, boolean hasFocus_) {
        activity.onOpinionFocusChange(view_, hasFocus_);
    }
}
