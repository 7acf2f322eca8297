package cn.com.garvalio.home;

import android.view.View;

import cn.com.garvalio.bean.GetAnnouncementBean;

class HomeAnnouncementReadListener implements View.OnClickListener {
    final HomeActivity outer_;
    private final GetAnnouncementBean.Announcement announcement;

    HomeAnnouncementReadListener(HomeActivity outer_, GetAnnouncementBean.Announcement announcement) {
        this.outer_ = outer_;
        this.announcement = announcement;
    }

    /**
     * Passes the announcement to HomeActivity.access$100 first, then shows it, on every click.
     */
    @Override
    public void onClick(View v) {
        HomeActivity.access$100(outer_, announcement);
        outer_.showAnnouncement(announcement);
    }
}
