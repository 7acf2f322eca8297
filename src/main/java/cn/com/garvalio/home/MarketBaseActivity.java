/*
 * Shows a paged list of fund market quotes for one of two fund codes, chosen by the intent extra
 * "extral". initPage registers a MarketFetchCallback through HomeActivity.setJsonResultCallback.
 * It then shows today's cached JSON from SharedPreferences, or fetches from the network when none
 * exists. showMarketData parses a response: on page 1 it replaces the list and adapter, and on
 * later pages it appends to them. MarketRefreshListener moves pageIndex and triggers fetches. The
 * callback is cleared again in onDestroy.
 */
package cn.com.garvalio.home;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.adapter.MarketAdapter;
import cn.com.garvalio.bean.QueryMarketBean;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DateUtil;
import cn.com.garvalio.util.Logger;

import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;
import com.stay.pull.lib.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页:基金行情
 */
public class MarketBaseActivity extends BaseActivity {

	/**
	 * Must be bound before showMarketData runs, because that method calls onRefreshComplete on it
	 * before any check.
	 */
	protected PullToRefreshListView refreshListView;
	/**
	 * Set true by MarketRefreshListener on a pull-up load, and set back to false here once a later
	 * page has been appended.
	 */
	boolean loadingMore = false;
	/**
	 * Static, so it is shared by every instance. When true, a cache miss or a pull-down sends the
	 * exit message instead of fetching.
	 */
	public static boolean offlineMode = false;
	/**
	 * Copied from PullToRefreshBase.currentMode by MarketRefreshListener, where 1 means pull-down
	 * and 2 means pull-up.
	 */
	int refreshMode; // 上拉，下拉刷新
	/**
	 * Stays 0 until a non-empty response is shown. Pull-up loads more only while it is above zero.
	 */
	int totalRecords; // 总记录数
	/**
	 * 1-based page number. 1 replaces the list; any higher value appends to it.
	 */
	public int pageIndex = 1;
	/**
	 * Static page size. It is sent as page_size and also used to compute the scroll position after
	 * an append.
	 */
	public static int pageSize = 20;
	/**
	 * Null until a page-1 response is shown. Appending a later page reads its last element, so
	 * page 1 must arrive first.
	 */
	private ArrayList<QueryMarketBean.Market> markets;
	private MarketAdapter marketAdapter;
	/**
	 * 0 selects the first fund code. It is also the suffix of the cache keys.
	 */
	private int marketType;
	private String fundCode;
	/**
	 * navdate of the last shown row before an append. Incoming rows with this same date are
	 * skipped.
	 */
	protected String lastNavDate = "";

	protected void initPage() {
				
		MobclickAgent.onEvent(this, "enter_query");		
		marketType = getIntent().getIntExtra("extral", 0); // 安盈宝/增值宝的标记（0:安盈宝，1；增值宝）		
		// Any marketType other than 0 gives the second code; for example, 1 gives "000569".
		fundCode=marketType==0?"000905":"000569";		
		// Registered before loading, so a result delivered through HomeActivity reaches this
		// instance while the cache check runs.
		HomeActivity.setJsonResultCallback(new MarketFetchCallback(this));
		loadCachedOrFetch();
	}

	/**
	 * 获取缓存的今日净值
	 */
	public static String readCachedMarket(SharedPreferences sp, int index) {
		// Keys carry the index as a suffix; for example, type 0 reads date_market0 and
		// json_market0.
		String dateKey = "date_market" + index;
		String jsonKey = "json_market" + index;

		Log.d("lihua",
				"DateUtil.getyyyyMMdd() =" + DateUtil.getToday()+"sp.getString(dateKey ="+sp.getString(dateKey, ""));
		String gjson = null;
		// Returns the JSON only when its stored date equals today, otherwise null. If today's date
		// is stored but no JSON is, an empty string comes back.
		if ((DateUtil.getToday()).equals(sp
				.getString(dateKey, ""))) {
			gjson = sp.getString(jsonKey, "");
		}
		Log.d("lihua", "DateUtil.gjson =" +gjson);
		return gjson;
	}

	/**
	 * 保存最新净值查询
	 */
	public static void cacheMarket(SharedPreferences.Editor ed, String json,
			int index) {
		String dateKey = "date_market" + index;
		String jsonKey = "json_market" + index;
		// A null json writes nothing, leaving any earlier entry and its date in place.
		if (json != null) {
			// The date and the JSON go through the same editor, so the single commit below writes
			// both.
			ed.putString(dateKey, DateUtil.getToday());
			ed.putString(jsonKey, json).commit();
		}
	}

	/**
	 * Unlike readCachedMarket, this ignores the stored date and returns an empty string, not null,
	 * when nothing is stored.
	 */
	public static String getCachedJson(SharedPreferences sp, int index) {
		String jsonKey = "json_market" + index;
		return sp.getString(jsonKey, "");
	}

	/**
	 * 加载缓存
	 */
	private void loadCachedOrFetch() {
		String cachedJson = null;
		// A same-day cache hit is shown at once, without a request.
		if ((cachedJson = readCachedMarket(preferences, marketType))!=null) {
			showMarketData(cachedJson);
		} else {
			// Offline with no same-day cache, it only sends the exit message, and the list stays
			// empty.
			if (offlineMode) {
				sendExitMessage();
			} else {
				if ((cachedJson = readCachedMarket(preferences, marketType))!=null) {
					// 是否是同一天的缓存
					showMarketData(cachedJson);
				} else {
					// 如果没有缓存，则从网络获取数据
					fetchMarketFromNetwork();
				}
			}
		}
	}

	/**
	 * 显示基金行情数据
	 * 
	 * @param json
	 */
	protected void showMarketData(String json) {
		// Reset and refresh completion run before validation, so the refresh indicator stops even
		// for a rejected response.
		sendResetMessage();
		refreshListView.onRefreshComplete();
		if (!CommonUtils.checkResponse(this, json))
			return;
		QueryMarketBean responseBean;

		// A parse failure sends the timeout message and leaves the current list untouched.
		try {
			Gson gson = new Gson();
			responseBean = gson.fromJson(json, QueryMarketBean.class);
		} catch (Exception e) {
			sendTimeoutMessage();
			Logger.logError("MarketActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}
		if (responseBean != null 
				&& responseBean.body != null 	
				&& responseBean.body.market != null) {
			// An empty market list only shows a toast. The current list and adapter are kept.
			if (responseBean.body.market.isEmpty()) {
				showToast("暂无数据");
			} else {
				// total_records arrives as a string and is parsed here for the pull-up check.
				totalRecords=Integer.parseInt(responseBean.body.total_records);
				// A fresh refresh listener is installed on every non-empty response, so
				// pull-to-refresh is wired only once data has been shown.
				refreshListView.setOnRefreshListener(new MarketRefreshListener(this));
				ListView listView = refreshListView.getmListView();  
				if (pageIndex!=1) {
					 // Needs markets from an earlier page-1 response.
					 lastNavDate=markets.get(markets.size()-1).navdate;	
					 for (int i = 0; i < responseBean.body.market.size(); i++) {
						String navdate=responseBean.body.market.get(i).navdate;
						// Only the last shown date is compared. For example, if the list ends on
						// date X and the new page starts with two rows dated X, both are dropped
						// and the rest are added.
						if (!lastNavDate.equals(navdate)) {
							markets.add(responseBean.body.market.get(i));
						}
					}
					marketAdapter.notifyDataSetChanged();
					// For example, pageIndex 2 with pageSize 20 selects position 39, the last row
					// of the first two full pages.
					listView.setSelection(pageIndex*pageSize-1);
					if(loadingMore){
						refreshListView.onRefreshComplete();
						loadingMore=false;
					}
				} else {
					// Page 1 takes the response's list object as the list and builds a new adapter
					// over it.
					markets=responseBean.body.market;
					// Caches only when no same-day entry exists (null or empty), so later same-day
					// refreshes keep the first stored page.
					if (TextUtils.isEmpty(readCachedMarket(preferences, marketType))) {
						cacheMarket(preferencesEditor, json, marketType);
					}
					marketAdapter = new MarketAdapter(markets);
					listView.setAdapter(marketAdapter);
				}
			}
		} else {
			sendTimeoutMessage();
		}
	}

	/**
	 * 获取基金行情数据
	 */
	protected void fetchMarketFromNetwork() {
		// The request is bracketed by the exit message here and the reset message at the end; the
		// reset runs after both success and failure.
		sendExitMessage();
		try {
			// The server receives the fund code, the 1-based page index and the page size, all as
			// strings.
			HashMap<String, String> additionalParams = new HashMap<String, String>();
			additionalParams.put("fundCode", fundCode);
			additionalParams.put("page_index", pageIndex + "");
			additionalParams.put("page_size", pageSize + "");
			String url = CommonUtils
					.buildSignedUrl(
							"https://service.example/ydapp/client-method/queryMarket.json",
							additionalParams, CommonUtils.getAppVersionName(this));
			Logger.logDebug("MarketActivity", "首页：2.3 历史基金行情查询：" + url);
			// The request runs in this call, and its result goes straight to showMarketData.
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug("MarketActivity", "json = " + json);
			showMarketData(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
			sendTimeoutMessage();
			// On failure, falls back to the stored JSON of any date. When nothing is stored, an
			// empty string reaches showMarketData.
			String jsonCache = getCachedJson(preferences, marketType);
			if (jsonCache != null) {
				showMarketData(jsonCache);
			}
			runOnUiThread(new MarketRefreshDoneRunnable(this));
		}
		sendResetMessage();
	}

	protected void closeActivity() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the callback set in initPage before the activity is torn down.
		HomeActivity.clearJsonResultCallback();
		super.onDestroy();
	}
}
