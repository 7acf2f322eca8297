/*
 * One click listener serves every sliding menu row of a HomeActivity: it chooses the action from
 * the clicked view's id, then asks the activity to close the menu if it is still open.
 */
package cn.com.garvalio.home;

import android.view.View;

import cn.com.garvalio.R;
import cn.com.garvalio.util.ActivityLauncher;

class HomeSlidingMenuClickListener implements View.OnClickListener {
    final HomeActivity outer_;

    HomeSlidingMenuClickListener(HomeActivity outer_) {
        this.outer_ = outer_;
    }

    /**
     * Dispatches sliding menu items by view id, and unknown ids launch nothing. The two
     * announcement rows mark their own announcement read and open it. The rest
     * open pages directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_gift: {
                // The gift row is tied to topAnnouncement and the notice row to
                // bottomAnnouncement; swapping these fields would mark the wrong announcement.
                outer_.markAnnouncementRead(outer_.topAnnouncement);
                break;
            }
            case R.id.ll_notice: {
                outer_.markAnnouncementRead(outer_.bottomAnnouncement);
                break;
            }
            case R.id.ll_account_query: {
                // Each launcher call below gets outer_.activity as its context; the 0 goes to
                // openTotalMarket unchanged.
                ActivityLauncher.openTotalMarket(outer_.activity, 0);
                break;
            }
            case R.id.ll_open_account: {
                ActivityLauncher.openOpenAccountStep1(outer_.activity);
                break;
            }
            case R.id.ll_add_account: {
                ActivityLauncher.openMyBankCards(outer_.activity);
                break;
            }
            case R.id.ll_more_setting: {
                ActivityLauncher.openMore(outer_.activity);
                break;
            }
            //推荐给好友
            case R.id.ll_app_recommended: {
                ActivityLauncher.openRecommendedApp(outer_.activity);
                break;
            }
        }

        // The menu is toggled after any click, including unknown ids, but only while it is
        // showing.
        if (outer_.slidingMenu.isMenuShowing()) {
            outer_.closeMenuDelayed();
        }
    }
}
