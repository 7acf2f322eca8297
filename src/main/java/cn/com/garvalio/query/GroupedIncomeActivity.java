/*
 * Shows bonus records grouped by month in an expandable list for one of two fund codes. dates
 * holds the months in display order, and dateGroups holds at each index a one-entry map from that
 * month to its bonuses; appendDates grows both together. Expanding a group makes
 * GroupExpandListener call queryBonus, whose reply goes through handleResponse into fillBonuses,
 * which files each bonus under its month and refreshes the GroupAdapter.
 */
package cn.com.garvalio.query;

import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.MyDate;
import cn.com.garvalio.bean.QueryBonusBean;
import cn.com.garvalio.bean.QueryBonusBean.Bonu;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DateUtil;
import cn.com.garvalio.util.Logger;

import com.common.HttpUtil;

import com.google.gson.Gson;
import com.stay.pull.lib.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按月分组显示历史收益
 */
public class GroupedIncomeActivity extends BaseActivity {
  List<Map<MyDate, ArrayList<Bonu>>> dateGroups;
  ArrayList<MyDate>                  dates;
  PullToRefreshExpandableListView    refreshList;
  ExpandableListView                 listView;
  GroupAdapter                       adapter;
  private int                        pageIndex = 1;
  /**
   * Nothing here changes pageIndex, so every request asks for page 1 with up to 93 rows.
   */
  private int                        pageSize  = 93;
  DateUtil                           dateHelper;
  ArrayList<ImageView>               indicatorViews;
  private String                     fundCode  = null;

  public GroupedIncomeActivity() {
    indicatorViews = new ArrayList<ImageView>();
  }

  /** 添加日期数据 */
  void appendDates(MyDate date) {
    ArrayList<MyDate> t = dateHelper.getPrecedingMonths(date);
    // s is the size before adding, so the new months sit at indices s to s + len - 1 and each gets
    // a map keyed by itself; with 12 months and 6 added, that is indices 12 to 17.
    int s = dates.size();
    dates.addAll(t);
    int len = t.size();
    for (int i = 0; i < len; ++i) {
      Map<MyDate, ArrayList<Bonu>> map = new HashMap<MyDate, ArrayList<Bonu>>();
      map.put(dates.get(s + i), new ArrayList<Bonu>());
      dateGroups.add(map);
    }
  }

  /** 将分红信息按日期分组 */
  private void fillBonuses(ArrayList<Bonu> incomes) {
    int k = incomes.size();
    for (int i = 0; i < k; ++i) {
      Bonu info = incomes.get(i);
      // Null entries and entries without a meloncutting date are skipped.
      if (info == null || TextUtils.isEmpty(info.meloncutting))
        continue;
      MyDate date = dateHelper.parseYearMonth(info.meloncutting);
      if (date == null) {
        Logger.logError("QueryIncomeActivity", "日期格式异常，当for循环中i = " + i + "的时候");
      } else {
        int j = dateGroups.size();
        // A bonus goes into every map that holds its month; bonuses whose month has no group are
        // not stored.
        for (int m = 0; m < j; ++m) {
          Map<MyDate, ArrayList<Bonu>> map = dateGroups.get(m);
          if (map.containsKey(date)) {
            map.get(date).add(info);
          }
        }
      }
    }
    adapter.notifyDataSetChanged();
  }

  protected void init() {
    fundCode = getIntent().getBooleanExtra("QuerysActivity_extral", true) ? "000905" : "000569";
    dateHelper = new DateUtil();
    refreshList = (PullToRefreshExpandableListView) findViewById(R.id.elv_query_income);
    refreshList.setOnRefreshListener(new GroupRefreshListener(this));
    listView = refreshList.getmListView();
    listView.setGroupIndicator(null);
    listView.setOnGroupExpandListener(new GroupExpandListener(this));
    dateGroups = new ArrayList<Map<MyDate, ArrayList<Bonu>>>();
    dates = new ArrayList<MyDate>();
    // The seed is the month after the current one, and appendDates fills the groups from
    // dateHelper.getPrecedingMonths of it.
    MyDate date = dateHelper.getCurrentYearMonth();
    date = dateHelper.getNextMonth(date);
    appendDates(date);
    adapter = new GroupAdapter(this);
    listView.setAdapter(adapter);
    // dates, dateGroups and the adapter must exist first, because expanding group 0 fires
    // GroupExpandListener, which starts the first query.
    listView.expandGroup(0);
  }

  /** 去服务器查询收益数据 */
  protected void queryBonus(String startDate, String endDate) {
    sendExitMessage();
    try {
      Map<String, String> params = new HashMap<String, String>();
      params.put("page_index", String.valueOf(pageIndex));
      params.put("page_size", String.valueOf(pageSize));
      params.put("startdate", startDate);
      params.put("enddate", endDate);
      params.put("fundCode", fundCode);
      String url = CommonUtils.buildSignedUrl("https://service.example/ydapp/client-method/queryBonus.json", params, CommonUtils.getAppVersionName(this));
      Logger.logDebug("QueryIncomeActivity", "查询：-历史收益： 2.9 历史分红查询: " + url);
      String json = HttpUtil.request(this, url, "post");
      Logger.logDebug("QueryIncomeActivity", "json = " + json);
      handleResponse(json);
    } catch (Exception e) {
      e.printStackTrace();
      sendTimeoutMessage();
    }
    // The reset message is sent after the catch too, so it follows failed requests as well.
    sendResetMessage();
  }

  /** 处理响应数据 */
  protected void handleResponse(String json) {
    if (CommonUtils.checkResponse(this, json)) {
      QueryBonusBean obj = null;
      try {
        obj = new Gson().fromJson(json, QueryBonusBean.class);
      } catch (Exception e) {
        sendTimeoutMessage();
        Logger.logError("QueryIncomeActivity", "Gson解析数据时发生异常");
        e.printStackTrace();
        return;
      }
      if (obj == null || obj.body == null || obj.body.bonu == null) {
        sendTimeoutMessage();
      } else if (obj.body.bonu.isEmpty()) {
        // An empty reply shows a toast and leaves the groups unchanged.
        showToast("没有相关数据");
      } else {
        fillBonuses(obj.body.bonu);
      }
    }
  }
}
