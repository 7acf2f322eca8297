/*
 * Keeps one month group open at a time and, when the opened group has no bonuses yet, builds a
 * date range and asks the activity to query it. The start can move past empty groups further down
 * the list (one for group 0, up to two for others), so one request can fill several months through
 * fillBonuses.
 */
package cn.com.garvalio.query;

import android.widget.ExpandableListView;

import cn.com.garvalio.bean.MyDate;
import cn.com.garvalio.bean.QueryBonusBean.Bonu;
import cn.com.garvalio.util.Logger;

import java.util.ArrayList;

/**
 * 展开某组的时候
 */
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
  final GroupedIncomeActivity activity;

  GroupExpandListener(GroupedIncomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGroupExpand(int groupPosition) {
    // 展开了当前组，就收起其它组
    for (int i = 0; i < activity.dates.size(); ++i) {
      if (groupPosition != i) {
        activity.listView.collapseGroup(i);
      }
    }
    Logger.logDebug("QueryIncomeActivity", activity.dates.get(groupPosition) + "展开了");
    MyDate date = activity.dates.get(groupPosition);
    ArrayList<Bonu> t = activity.dateGroups.get(groupPosition).get(date);
    if (t.isEmpty()) { // 判断当前组是否有数据
      // 要加载的年月
      String start, end;
      // Group 0 queries from day 01 of the previous month (of its own month once the previous
      // month's group holds bonuses) to day 31 of its own month. Day 31 is appended for every month.
      if (groupPosition == 0) { // 如果是第一组，同时查询该月和前一个月
        MyDate last = activity.dates.get(0), sll = activity.dateHelper.getPreviousMonth(last);
        // This reads group 1 with the previous month as its key, so it relies on group 1 holding
        // that month.
        start = activity.dateHelper.formatYearMonth(activity.dateGroups.get(1).get(sll).isEmpty() ? sll : last) + "01";
        end = activity.dateHelper.formatYearMonth(last) + "31";
        // No request is sent while the static autoLockEnabled flag is false.
        if (GroupedIncomeActivity.autoLockEnabled) {
          activity.queryBonus(start, end);
        }
      } else {
        start = activity.dateHelper.formatYearMonth(date) + "01";
        end = activity.dateHelper.formatYearMonth(date) + "31";
        // 判断下一个组有没有数据
        int delta = activity.dates.size() - 1 - groupPosition;
        if (delta == 1) {
          // 要判断下一组有没有数据
          if (activity.dateGroups.get(groupPosition + 1).get(activity.dates.get(groupPosition + 1)).isEmpty()) {
            start = activity.dateHelper.formatYearMonth(activity.dates.get(groupPosition + 1)) + "01";
          }
        } else if (delta >= 2) {
          // With both following groups empty, start moves to the month of group + 2; if only the
          // next group is empty, to that of group + 1; otherwise it stays on this month.
          if (activity.dateGroups.get(groupPosition + 2).get(activity.dates.get(groupPosition + 2)).isEmpty()
              && activity.dateGroups.get(groupPosition + 1).get(activity.dates.get(groupPosition + 1)).isEmpty()) {
            start = activity.dateHelper.formatYearMonth(activity.dates.get(groupPosition + 2)) + "01";
          } else if (activity.dateGroups.get(groupPosition + 1).get(activity.dates.get(groupPosition + 1)).isEmpty()) {
            start = activity.dateHelper.formatYearMonth(activity.dates.get(groupPosition + 1)) + "01";
          }
        }
        if (GroupedIncomeActivity.autoLockEnabled) {
          activity.queryBonus(start, end);
        }
      }
    }
  }
}
