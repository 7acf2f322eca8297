/*
 * Shows a paged list of bonus records for one of two fund codes, chosen by a boolean intent extra.
 * init wires a pull-to-refresh list to a BonusRefreshListener and to a BonusListAdapter that reads
 * bonuses straight from this activity. onResume and the listener call queryPage, which sends a
 * signed request for page pageIndex and passes the reply to handleResponse. That method replaces
 * or appends to bonuses depending on refreshMode, which the listener sets before each call, and it
 * shares pageIndex, hasMore and loadingMore with the listener.
 */
package cn.com.garvalio.query;

import android.widget.ListView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryBonusBean;
import cn.com.garvalio.bean.QueryBonusBean.Bonu;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.Logger;

import com.common.HttpUtil;

import com.google.gson.Gson;
import com.stay.pull.lib.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 分红查询列表
 */
public class BonusListActivity extends BaseActivity {
  PullToRefreshListView    refreshList;
  protected ListView       listView;
  private BonusListAdapter adapter;
  private boolean          loaded      = false; // 是否已经查询过了
  boolean                  hasMore;                 // 是否还有更多数据
  int                      pageIndex   = 1;         // 当前是第几页数据，初始为第一页
  private int              pageSize    = 30;        // 最多一次获取30条分红数据
  protected ArrayList<Bonu> bonuses    = new ArrayList<Bonu>(); // 存储已经获取到的数据
  protected boolean        loadingMore = false;     // 上一次刷新是不是滑到底之后去加载更多，用于刷新的时候判断下一次要不要自动滚到底部
  int                      refreshMode;
  private String           fundCode    = null;

  protected void init() {
    // The extra defaults to true when absent, so the first code is used unless the caller passes
    // false.
    fundCode = getIntent().getBooleanExtra("QuerysActivity_extral", true) ? "000905" : "000569";
    refreshList = (PullToRefreshListView) findViewById(R.id.elv_query_income);
    refreshList.setOnRefreshListener(new BonusRefreshListener(this));
    listView = refreshList.getmListView();
    adapter = new BonusListAdapter(this);
    listView.setAdapter(adapter);
  }

  /** 处理响应数据 */
  protected void handleResponse(String json) {
    Logger.logDebug("QueryIncomeActivity", "正在获取第" + pageIndex + "页数据");
    // The refresh indicator is closed before parsing, so it stops even when the reply is rejected
    // or cannot be parsed.
    refreshList.onRefreshComplete();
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
        showToast("没有相关数据");
        Logger.logDebug("QueryIncomeActivity", "第" + pageIndex + "页没有数据");
        refreshList.onRefreshComplete();
        hasMore = false;
      } else {
        loaded = true;
        // A short page ends paging: for example 12 rows against a pageSize of 30 sets hasMore to
        // false, so a later pull-up only closes the indicator.
        if (obj.body.bonu.size() < pageSize) {
          hasMore = false;
          Logger.logDebug("QueryIncomeActivity", "第" + pageIndex + "页数据不够一页（" + pageSize + "条)，这一页只有" + obj.body.bonu.size() + "条");
        } else {
          hasMore = true;
        }
        if (refreshMode == 1) { // 下拉刷新的时候，清空全部数据，替换成新数据
          bonuses.clear();
          bonuses.addAll(obj.body.bonu);
          adapter.notifyDataSetChanged();
          refreshList.onRefreshComplete();
        } else {
          // refreshMode is 0 until the listener first sets it, so the first page loaded from
          // onResume takes this append branch and does not scroll.
          bonuses.addAll(obj.body.bonu);
          adapter.notifyDataSetChanged();
          if (loadingMore) { // 上一次下拉刷新，是滑到底之后去加载更多，那么在刷新之后要自动滚动到底
            // Scrolls to the last row of the new page: with pageIndex 2 and pageSize 30 this
            // selects position 59, the last row when both pages are full.
            listView.setSelection(pageIndex * pageSize - 1);
            refreshList.onRefreshComplete();
            loadingMore = false;
          }
        }
      }
    }
  }

  /** 去服务器查询分红数据 */
  protected void queryPage() {
    // sendExitMessage and sendResetMessage bracket the request, and the reset message comes after
    // the catch, so it is sent after failures too.
    sendExitMessage();
    try {
      Map<String, String> params = new HashMap<String, String>();
      params.put("page_index", pageIndex + "");
      params.put("page_size", pageSize + "");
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
    sendResetMessage();
  }

  @Override
  protected void onResume() {
    // loaded is set only when a non-empty page arrives, so an empty or failed reply leaves it
    // false and the next resume queries again.
    if (!loaded) {
      if (CommonUtils.isNetworkAvailable(activity)) {
        queryPage();
      }
    }
    super.onResume();
  }
}
