/*
 * Turns a pull-to-refresh gesture into a query on the BonusListActivity, using the library's
 * static currentMode to choose between reloading page 1 and fetching the next page.
 */
package cn.com.garvalio.query;

import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.Logger;

/**
 * 下拉刷新事件监听
 */
class BonusRefreshListener implements com.stay.pull.lib.PullToRefreshBase.OnRefreshListener {
  final BonusListActivity activity;

  BonusRefreshListener(BonusListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    // Any mode other than 1 or 2 falls through without a query and without closing the indicator.
    activity.refreshMode = com.stay.pull.lib.PullToRefreshBase.currentMode;
    if (activity.refreshMode == 1) { // 重新刷新
      activity.pageIndex = 1;
      Logger.logWarn("QueryIncomeActivity", "1111111");
      if (CommonUtils.isNetworkAvailable(activity.activity)) {
        activity.queryPage();
      } else {
        activity.refreshList.onRefreshComplete();
      }
    } else if (activity.refreshMode == 2) { // 加载更多
      // While the network is unavailable no request is sent, and the page stays where it was.
      if (activity.hasMore && CommonUtils.isNetworkAvailable(activity.activity)) {
        // pageIndex is advanced before the query, and loadingMore tells handleResponse to scroll
        // to the new rows.
        activity.pageIndex++;
        activity.loadingMore = true; // 开始加载更多
        activity.queryPage();
      } else {
        activity.refreshList.onRefreshComplete();
      }
    }
  }
}
