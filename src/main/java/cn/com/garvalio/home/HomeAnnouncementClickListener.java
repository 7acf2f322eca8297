/*
 * Binds one announcement to a click handler. Every click calls HomeActivity.closeAnnouncementPopup
 * with the announcement captured at construction, so one listener instance serves exactly one
 * announcement.
 */
package cn.com.garvalio.home;

import android.view.View;

import cn.com.garvalio.bean.GetAnnouncementBean;

class HomeAnnouncementClickListener implements View.OnClickListener {
    final HomeActivity outer_;
    private final GetAnnouncementBean.Announcement announcement;

    HomeAnnouncementClickListener(HomeActivity outer_, GetAnnouncementBean.Announcement announcement) {
        this.outer_ = outer_;
        this.announcement = announcement;
    }

    @Override
    public void onClick(View v) {
        outer_.closeAnnouncementPopup(announcement);
    }
}
