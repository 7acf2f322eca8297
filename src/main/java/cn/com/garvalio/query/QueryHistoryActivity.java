/*
 * Loads the user's trades for one fund over the last three months, page by page, into a
 * pull-to-refresh list. init picks the fund code and makes the first request.
 * HistoryRefreshListener then sets refreshType and pageIndex and calls requestHistory, which
 * fetches a page and passes it to handleResponse. handleResponse builds the adapter on the first
 * page, refills historyTrades on a pull-down, or appends to it on load-more. The click listeners
 * read historyTrades by row position, so that list is the state every part shares.
 */
package cn.com.garvalio.query;

import android.widget.ListView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.adapter.HistoryTradeAdapter;
import cn.com.garvalio.bean.QueryHistoryTradeBean;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DateUtil;
import cn.com.garvalio.util.Logger;

import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;

import com.stay.pull.lib.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QueryHistoryActivity extends BaseActivity {
	protected PullToRefreshListView refreshListView;
	protected ListView listView;
	protected HistoryTradeAdapter adapter;
	protected QueryHistoryTradeBean.HistoryTrade selectedTrade;
	protected boolean isLoadingMore = false; // 当前是否正在加载更多
	protected ArrayList<QueryHistoryTradeBean.HistoryTrade> historyTrades = new ArrayList<QueryHistoryTradeBean.HistoryTrade>();
	/**
	 * HistoryRefreshListener sets this before each request. It stays 0 on the first load from
	 * init, so that load, like any refresh before an adapter exists, takes the pageIndex 1 branch
	 * that creates the adapter.
	 */
	int refreshType; // 1为下拉刷新 2为加载更多
	/**
	 * The refresh listener resets this to 1 or increments it before each request.
	 */
	int pageIndex = 1;
	int pageSize = 12;
	/**
	 * Set from each non-empty response; an empty page keeps the previous count.
	 */
	int totalRecords; // 总记录数
	private String fundCode = null;
	
	protected void init() {
		// The extra defaults to false, so an intent without it queries the second fund code.
		boolean QuerysActivity_extral = getIntent().getBooleanExtra(
				"QuerysActivity_extral", false);
		// 根据入口选择查询的基金代码
		if (QuerysActivity_extral) {
			fundCode = "000905";
		} else {
			fundCode = "000569";
		}
		refreshListView.setOnRefreshListener(new HistoryRefreshListener(this));
		// With no network, no request is made and no adapter exists until a refresh succeeds.
		if (CommonUtils.isNetworkAvailable(activity)) {
			requestHistory();
		}
	}

	protected void handleResponse(String response) {
		// The header or footer is closed first, so it closes even when the response fails the
		// checks below.
		refreshListView.onRefreshComplete();
		if (!CommonUtils.checkResponse(this, response)) {
			return;
		}
		QueryHistoryTradeBean historyResponse = null;
		try {
			historyResponse = new Gson().fromJson(response, QueryHistoryTradeBean.class);
		} catch (Exception e) {
			sendTimeoutMessage();
			Logger.logError("QuerySaveAndTakeActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}
		if (historyResponse == null || historyResponse.body == null
				|| historyResponse.body.history_trade == null) {
			sendTimeoutMessage();
			return;
		}
		if (historyResponse.body.history_trade.isEmpty()) {
			showToast("暂无数据");
		} else {
			Logger.logDebug("QuerySaveAndTakeActivity",
					historyResponse.toString());
			// total_records arrives as a string; a non-numeric value throws here, and
			// requestHistory's catch reports it.
			totalRecords = Integer.parseInt(historyResponse.body.total_records);
			listView = refreshListView.getmListView();
			if (refreshType == 1 && adapter != null) { // 下拉刷新
				// Refills the list object that the adapter from the first-load branch holds; before
				// that adapter exists, a refresh takes the first-load branch.
				historyTrades.clear();
				historyTrades.addAll(historyResponse.body.history_trade);
				adapter.notifyDataSetChanged();
				listView.setOnItemClickListener(new HistoryItemClickListener(this));
				// 关闭头
				refreshListView.onRefreshComplete();
			} else { // 上拉加载更多
				// Reached by a load-more response, or by any response while adapter is null;
				// pageIndex 1 marks a first load.
				if (pageIndex != 1) {
					// 假如是加载更多
					for (int i = 0; i < historyResponse.body.history_trade.size(); i++) {
						historyTrades.add(historyResponse.body.history_trade.get(i));
					}
					adapter.notifyDataSetChanged();
					// Scrolls to the first row of the new page: at pageIndex 3 with pageSize 12
					// this is row 24, after the 24 rows of pages 1 and 2.
					listView.setSelection((pageIndex - 1) * pageSize);
					if (isLoadingMore) {
						// 关闭尾
						refreshListView.onRefreshComplete();
						isLoadingMore = false;
					}
					return;
				} else { // 第一次查询历史交易
					// The response list itself becomes historyTrades, so the load-more adds above
					// also change what the adapter shows.
					historyTrades = historyResponse.body.history_trade;
					adapter = new HistoryTradeAdapter(this, historyTrades);
					listView.setAdapter(adapter);
					listView.setOnItemClickListener(new HistoryDetailClickListener(this));
				}

			}
		}
	}

	/**
	 * Builds the query from pageIndex, pageSize and fundCode, covering three months ago through
	 * today. It signs the URL with the app version name, posts it, and hands the reply to
	 * handleResponse on the same thread.
	 */
	protected void requestHistory() {
		sendExitMessage();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("page_index", "" + pageIndex);
			params.put("page_size", "" + pageSize);
			// 开始日期往前推3个月
			String startDate = DateUtil.getDateStringMonthsAgo(3);
			params.put("startdate", startDate);
			String endDate = DateUtil.getTodayCompact();
			params.put("enddate", endDate);
			params.put("fundCode", fundCode);
			String url = CommonUtils.buildSignedUrl("https://api.fundapp.example/ydapp/client-method/queryHistoryTrade.json",
					params, CommonUtils.getAppVersionName(this));
			Logger.logDebug("QuerySaveAndTakeActivity", "查询：2.8 历史交易查询：" + url);
			String response = HttpUtil.request(this, url, "post");
			handleResponse(response);
		} catch (Exception e) {
			// Any exception from building the request, the HTTP call or handleResponse is reported
			// here and does not propagate.
			ErrorReporter.report(e);
		}
		// Runs both after success and after a caught exception.
		sendResetMessage();
	}

}
