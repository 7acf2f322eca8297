/*
 * Passes every click, with its view, to onButtonClick of the MoreNoticeActivity_ given at
 * construction, with nothing added.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.view.View.OnClickListener;

class NoticeClickListenerTwo implements OnClickListener {
    final MoreNoticeActivity_ activity;

    NoticeClickListenerTwo(MoreNoticeActivity_ activity_) {
        activity = activity_;
    }

    @Override
    public void onClick(View view_) {
        activity.onButtonClick(view_);
    }
}
