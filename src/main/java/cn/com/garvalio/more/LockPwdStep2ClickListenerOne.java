/*
 * Forwards each click it receives, with its view, to onButtonClick of the
 * MoreLockPwdActivityStep2_ given at construction, adding no logic.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

class LockPwdStep2ClickListenerOne implements OnClickListener {
    final MoreLockPwdActivityStep2_ activity;

    LockPwdStep2ClickListenerOne(MoreLockPwdActivityStep2_ activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view_) {
        activity.onButtonClick(view_);
    }
}
