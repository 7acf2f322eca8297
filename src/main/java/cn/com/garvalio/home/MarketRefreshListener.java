/*
 * Handles pull-to-refresh for MarketBaseActivity by reading PullToRefreshBase.currentMode. Mode 1
 * resets to page 1 and refetches unless offline. Mode 2 advances pageIndex and fetches the next
 * page when totalRecords is positive, and otherwise just ends the indicator. Any other mode does
 * nothing.
 */
package cn.com.garvalio.home;

import com.stay.pull.lib.PullToRefreshBase;

class MarketRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final MarketBaseActivity outer_;

    MarketRefreshListener(MarketBaseActivity outer_) {
        this.outer_ = outer_;
    }

    // 下拉刷新或者加载更多
    @Override
    public void onRefresh() {
        outer_.refreshMode = PullToRefreshBase.currentMode;
        if (outer_.refreshMode == 1) { // 下拉
            outer_.pageIndex = 1;
            if (MarketBaseActivity.offlineMode) {
                outer_.sendExitMessage();
            }
            else {
                outer_.fetchMarketFromNetwork();
            }
        }
        else {
            if (outer_.refreshMode == 2) { // 上拉
                // totalRecords stays 0 until a non-empty response has been shown, so an early
                // pull-up only stops the indicator.
                if (outer_.totalRecords > 0) {
                    outer_.pageIndex++;
                    outer_.fetchMarketFromNetwork();
                    outer_.loadingMore = true;
                }
                else {
                    outer_.refreshListView.onRefreshComplete();
                }
            }
        }
    }
}
