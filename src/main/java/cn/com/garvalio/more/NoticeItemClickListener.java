/*
 * Opens the tapped announcement by handing the list adapter's item to openAnnouncement on the
 * MoreNoticeActivity_.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.com.garvalio.bean.GetAnnouncementBean.Announcement;

class NoticeItemClickListener implements OnItemClickListener {
    final MoreNoticeActivity_ activity;

    NoticeItemClickListener(MoreNoticeActivity_ activity_) {
        activity = activity_;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view_, int position, long id_) {
        // The item is read from the list's own adapter at the tapped position and cast to
        // Announcement, so it matches the row that was shown.
        activity.openAnnouncement((Announcement) parent.getAdapter().getItem(position));
    }
}
