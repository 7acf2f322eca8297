/*
 * A pull adds the months from dateHelper.getPrecedingMonths of the last group and closes the
 * indicator at once; no request is sent, so the new groups stay empty until expanded.
 */
package cn.com.garvalio.query;

import cn.com.garvalio.bean.MyDate;

/**
 * 刷新事件监听
 */
class GroupRefreshListener implements com.stay.pull.lib.PullToRefreshBase.OnRefreshListener {
  final GroupedIncomeActivity activity;

  GroupRefreshListener(GroupedIncomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    MyDate date = activity.dates.get(activity.dates.size() - 1); // 最后一个组
    activity.appendDates(date);
    activity.adapter.notifyDataSetChanged();
    activity.refreshList.onRefreshComplete();
  }
}
