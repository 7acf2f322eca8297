/*
 * Passes every click, with its view, to onButtonClick of the MoreMessageActivity_ given at
 * construction, with nothing added.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

class MessageClickListenerOne implements OnClickListener {
    final MoreMessageActivity_ activity;

    MessageClickListenerOne(MoreMessageActivity_ activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view_) {
        activity.onButtonClick(view_);
    }
}
