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
     * Marks the announcement read and opens it first, then closes the popup, on every click.
     */
    @Override
    public void onClick(View v) {
        outer_.markAnnouncementRead(announcement);
        outer_.closeAnnouncementPopup(announcement);
    }
}
