package cn.com.garvalio.home;

import com.stay.pull.lib.c;
import com.stay.pull.lib.e;

class MarketRefreshListener implements e {
    final MarketBaseActivity outer_;

    MarketRefreshListener(MarketBaseActivity outer_) {
        this.outer_ = outer_;
    }

    // 下拉刷新或者加载更多
    @Override
    public void a() {
        outer_.refreshMode = c.a;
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
                if (outer_.totalRecords > 0) {
                    outer_.pageIndex++;
                    outer_.fetchMarketFromNetwork();
                    // The fetch runs before this flag is set.
                    outer_.loadingMore = true;
                }
                else {
                    outer_.refreshListView.d();
                }
            }
        }
    }
}
