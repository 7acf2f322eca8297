package cn.com.garvalio.home;

import android.view.View;

import cn.com.garvalio.R;
import cn.com.garvalio.util.ActivityLauncher;

class HomeMenuClickListener2 implements View.OnClickListener {
    final HomeActivity outer_;

    HomeMenuClickListener2(HomeActivity outer_) {
        this.outer_ = outer_;
    }

    /**
     * Dispatches sliding menu items by view id, and unknown ids launch nothing. The assets and
     * transaction entries go through HomeActivity.access$100 with their own announcement. The rest
     * open pages directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sliding_my_assets_rl: {
                HomeActivity.access$100(outer_, outer_.assetsAnnouncement);
                break;
            }
            case R.id.sliding_my_transaction_rl: {
                HomeActivity.access$100(outer_, outer_.transactionAnnouncement);
                break;
            }
            case R.id.sliding_my_market_rl: {
                ActivityLauncher.openTotalMarket(outer_.activityContext, 0);
                break;
            }
            case R.id.sliding_open_account_rl: {
                ActivityLauncher.openOpenAccountStep1(outer_.activityContext);
                break;
            }
            case R.id.sliding_my_bank_rl: {
                ActivityLauncher.openMyBankCards(outer_.activityContext);
                break;
            }
            case R.id.sliding_more_rl: {
                ActivityLauncher.openMore(outer_.activityContext);
                break;
            }
            //推荐给好友
            case R.id.sliding_recommend_rl: {
                ActivityLauncher.openRecommendedApp(outer_.activityContext);
                break;
            }
        }

        // The menu is toggled after any click, including unknown ids, but only while mainHandler
        // reports it showing.
        if (outer_.mainHandler.isShowing()) {
            outer_.toggleMenu();
        }
    }
}
