/*
 * Home screen that shows a guest layout or a logged-in layout, loads fund net values, the user's
 * total assets, announcements and market data over HTTP, and caches net values in preferences. Net
 * values go from loadNetvalues or reloadNetvalues into handleNetvalues, which sorts them into the
 * shared netvalues list, publishes them to UserSession and saves them under indexed preference
 * keys. When a request fails, loadNetvaluesFromPrefs or loadNetvaluesIfToday rebuild the list from
 * those keys. Announcements go from fetchAnnouncements into handleAnnouncements, which fills the
 * sliding-menu rows and may open a popup unless preference flags mark the item read or closed.
 * initPage builds the sliding menu and popup views that onStart and handleAnnouncements use, so it
 * must run before them.
 */
package cn.com.garvalio.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.GlobalFlags;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.GetAnnouncementBean;
import cn.com.garvalio.bean.GetAnnouncementBean.Announ;
import cn.com.garvalio.bean.GetAnnouncementBean.Announcement;
import cn.com.garvalio.bean.LoginBean;
import cn.com.garvalio.bean.QueryCapitalBean;
import cn.com.garvalio.bean.QueryCapitalBean.Capital;
import cn.com.garvalio.bean.QueryMarketBean;
import cn.com.garvalio.bean.QueryNetvalue;
import cn.com.garvalio.bean.QueryNetvalue.Netvalue;
import cn.com.garvalio.query.QuerysActivity;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.BannerPager;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Most requests here are made by direct HttpUtil.request calls whose results are handled in the
 * same call chain.
 */
public class HomeActivity extends BaseActivity {

	/**
	 * Static, so every instance shares it until clearJsonResultCallback runs; onMarketFetched
	 * hands it the market JSON, or null on failure.
	 */
	private static JsonResultCallback listener;
	
	protected LinearLayout guestLayout; // 未登录用户容器
	protected FrameLayout loggedInFrame; // 已登录用户容器
	protected RelativeLayout headerLayout;
	protected RelativeLayout footerLayout;
	protected RelativeLayout registerLayout; // 注册容器
	
	SlidingMenu slidingMenu; // 侧滑

	/**
	 * Highest-id announcement from the group whose type is "0", shown in the upper sliding-menu
	 * row.
	 */
	Announcement topAnnouncement; // 通知公告条目
	/**
	 * Highest-id announcement from a group of any other type; when several such groups exist, the
	 * last one processed wins.
	 */
	Announcement bottomAnnouncement; // 通知公告条目
	
	private View topAnnouncementRow; // 通知公告行
	private View bottomAnnouncementRow; // 通知公告行
	
	private View menuLoginItem, menuRegisterItem, menuAssetItem, menuTradeItem; // 侧滑登录，注册，资产，交易
	private TextView topAnnouncementText; // 公告标题
	private TextView bottomAnnouncementText;

	private PopupWindow announcementPopup; // 通知公告弹窗
	private ImageView popupImage;
	private TextView popupTitle; // 弹窗标题
	private Button popupButton; // 阅读通知公告按钮

	MessageDialog messageDialog; // 对话框

	protected TextView userNameText; // 姓名
	
	private LoginBean.UserInfo userInfo;
	
	private Timer timer;
	private View popupView;
	
	protected FrameLayout bannerFrame;	// 产品列表容器
	protected RelativeLayout loggedInLayout; // 我的资产
	protected ImageView unreadDot; // 未读通知公告标记
	protected TextView totalIncomeText; // 总收益
	protected TextView capitalText; // 总资产
	protected TextView yesterdayIncomeText; // 昨日收益

	protected TextView loginText; // 登录
	protected TextView titleText; // 标题
	protected TextView fundCodeText;// 热线
	protected RelativeLayout anchorLayout; // 弹窗定位容器
	protected RelativeLayout loginHintLayout; // 登录引导容器

	protected RelativeLayout loggedInHintLayout;// 登录后显示
	protected BannerPager netvaluePager; // 基金产品 即 VP的banner
	protected BannerPager bannerPager; // 广告banner
	
	protected LinearLayout fundListLayout;// 基金列表

	// 热门产品净值list
	private ArrayList<Netvalue> netvalues = new ArrayList<Netvalue>();
	
	
	/**
	 * Each key below is combined with a list index, so item 0 is stored as "fundname0",
	 * "fundcode0" and so on, and item 1 as "fundname1".
	 */
	private String fundNameKey = "fundname"; 
	private String fundCodeKey = "fundcode";
	private String shareTypeKey = "sharetype";
	private String incomeKey = "income";
	private String incomeRatioKey = "incomeratio";
	private String hfIncomeRatioKey = "hf_incomeratio";
	private String hxFIncomeRatioKey = "hx_f_incomeratio";
	private String navDateKey = "navdate";
	/**
	 * Holds the day an item was cached; loadNetvaluesIfToday only checks the entry for index 0.
	 */
	private String dateKey = "date";
	private String multipleKey = "multiple";
	
	
	/**
	 * Cleared after a successful net value parse; onStart reloads net values for guests while it
	 * is true.
	 */
	private boolean needsReload = false;

	protected Handler handler = new HomeHandler(this);

	public static void setJsonResultCallback(JsonResultCallback listener0) {
		listener = listener0;
	}

	/**
	 * The read flag is stored under the bare announcement id, which is the key
	 * showAnnouncementIfUnread and updateUnreadDot check, and it is committed before the
	 * announcement opens.
	 */
	void markAnnouncementRead(Announcement announcement) {
		preferencesEditor.putBoolean(announcement.announcementId, true).commit();
		ActivityLauncher.openAnnouncement(announcement, activity);
	}

	/**
	 * Two separate flags hide the popup: the read flag under the id, and the closed flag under the
	 * id plus the "isColse" suffix written by closeAnnouncementPopup.
	 */
	private void showAnnouncementIfUnread(Announcement item) {
		boolean isRead = preferences.getBoolean(item.announcementId, false);
		boolean isClose = preferences.getBoolean(item.announcementId + "isColse", false);
		if (isRead || isClose) {
			return;
		}
		showAnnouncementPopup(item);
	}

	/**
	 * Listeners and title are rebound on every call so that close and read act on this
	 * announcement. If the popup is already showing, only its content changes.
	 */
	private void showAnnouncementPopup(Announcement announcement) {
		popupImage.setOnClickListener(new HomeAnnouncementClickListener(this, announcement));
		popupTitle.setText(announcement.title);
		popupButton.setOnClickListener(new HomeAnnouncementReadListener(this, announcement));
		if (!destroyed && !announcementPopup.isShowing()) {
			announcementPopup.showAtLocation(anchorLayout, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Values with seven or more integer digits lose their decimals and only get thousands
	 * separators; smaller values go through formatMoney. For example, "12345678.9" has its point
	 * at index 8, so "12345678" is passed to addThousandsSeparator, while "1234.5" goes to
	 * formatMoney. Null or empty input skips parsing and goes straight to formatMoney. Non-numeric
	 * input makes parseDouble throw.
	 */
	private String formatCapital(String capital) {
		boolean dropDecimal = false;
		if (!TextUtils.isEmpty(capital)) {
			double capitalDouble = Double.parseDouble(capital);
			NumberFormat formatter = NumberFormat.getInstance();
			// Grouping is turned off so the digit count and the index of the point are measured on
			// plain digits.
			formatter.setGroupingUsed(false);
			capital = formatter.format(capitalDouble) + "";
			if (capital.contains(".")) {
				int index = capital.indexOf(".");
				// The index includes a leading minus sign, so "-123456.5" also counts as seven
				// digits here.
				if (index >= 7) {
					capital = CommonUtils.addThousandsSeparator(capital.substring(0, index));
					dropDecimal = true;
				}
			} else {
				// Without a decimal point, the minus sign is stripped before counting; for
				// example, "-1234567" counts as 7 digits.
				String temp = capital;
				if (capital.contains("-")) {
					temp = capital.substring(1);
				}
				if (temp.length() >= 7) {
					capital = CommonUtils.addThousandsSeparator(capital);
					dropDecimal = true;
				}
			}
		}
		if (!dropDecimal) {
			capital = CommonUtils.formatMoney(capital);
		}
		return capital;
	}

	/**
	 * Writes item i under suffix i together with today's date. The date put has no commit of its
	 * own, but the commits that follow on the same editor save it. Readers only restore indices 0
	 * and 1.
	 */
	private void saveNetvalues(ArrayList<Netvalue> netvalues) {
		if (netvalues == null) return;
		if (netvalues.isEmpty()) return;
		for (int i = 0; i < netvalues.size(); i++) {
			Netvalue netvalue = netvalues.get(i);
			String suffix = String.valueOf(i);
			preferencesEditor.putString(dateKey + suffix, getTodayDate());
			preferencesEditor.putString(fundNameKey + suffix, netvalue.fundname).commit();
			preferencesEditor.putString(fundCodeKey + suffix, netvalue.fundcode).commit();
			preferencesEditor.putString(shareTypeKey + suffix, netvalue.sharetype).commit();
			preferencesEditor.putString(incomeKey + suffix, netvalue.income).commit();
			preferencesEditor.putString(incomeRatioKey + suffix, netvalue.incomeratio).commit();
			preferencesEditor.putString(hfIncomeRatioKey + suffix, netvalue.hf_incomeratio).commit();
			preferencesEditor.putString(hxFIncomeRatioKey + suffix, netvalue.hx_f_incomeratio).commit();
			preferencesEditor.putString(navDateKey + suffix, netvalue.navdate).commit();

			preferencesEditor.putString(multipleKey + suffix, netvalue.multiple).commit();
		}
	}

	@SuppressLint("SimpleDateFormat")
	public static String getTodayDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(new Date());
	}

	public static void clearJsonResultCallback() {
		listener = null;
	}

	/**
	 * When logged out, starts login carrying the action code and the current net values and
	 * returns false, so the caller stops. handleClick passes 0 for cash out and 1 for save.
	 */
	private boolean ensureLoggedIn(int actionCode) {
		boolean loggedIn = false;
		if (!UserSession.isLoggedIn()) {
			UserSession.startLoginWithNetvalue(this, false, actionCode, netvalues);
		} else {
			loggedIn = true;
		}
		return loggedIn;
	}

	/**
	 * Banner height is 30% of the screen height and the logged-in frame is 25%; on a 1920 px tall
	 * screen that gives 576 px and 480 px.
	 */
	private void setupLayoutHeights() {
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int bannerHeight = dm.heightPixels * 3 / 10;
		ViewGroup.LayoutParams params = bannerFrame.getLayoutParams();
		params.height = bannerHeight;
		bannerFrame.setLayoutParams(params);

		int loggedInFrameHeight = dm.heightPixels * 1 / 4;
		params = loggedInFrame.getLayoutParams();
		params.height = loggedInFrameHeight;
		loggedInFrame.setLayoutParams(params);

		netvaluePager.setLoginMode(false);
		bannerPager.setLoginMode(true);
	}

	/**
	 * Stops scanning at the first announcement without a read flag and shows the dot. Groups with
	 * null or empty lists are skipped, and no groups at all hides the dot. A closed popup flag
	 * does not count as read here.
	 */
	private void updateUnreadDot() {
		boolean allRead = true; // 是否已读标记

		ArrayList<Announ> announs = UserSession.getAnnouncements(); // 通知公告分组
		if (announs != null && !announs.isEmpty()) {
			int announsNumber = announs.size(); // 总数量
			for (int index = 0; index < announsNumber; index++) {
				if (!allRead) {
					break;
				}
				Announ announ = announs.get(index);
				if (announ.announcements == null || announ.announcements.isEmpty()) {
					continue;
				}
				int itemsNumber = announ.announcements.size();
				for (int subIndex = 0; subIndex < itemsNumber; subIndex++) {
					if (!allRead) {
						break;
					}
					Announcement item = announ.announcements
							.get(subIndex);
					allRead = preferences.getBoolean(item.announcementId, false);
				}
			}
			unreadDot.setVisibility(allRead ? View.GONE : View.VISIBLE);
		} else {
			unreadDot.setVisibility(View.GONE);
		}
	}

	/**
	 * Always yields exactly two items from indices 0 and 1, whatever date they were saved; keys
	 * that are missing become empty strings, so the list is never empty after this runs. The
	 * result replaces the net values held by UserSession.
	 */
	private ArrayList<Netvalue> loadNetvaluesFromPrefs() {
		if (netvalues == null) {
			netvalues = new ArrayList<Netvalue>();
		} else {
			netvalues.clear();
		}
		for (int i = 0; i < 2; i++) {
			Netvalue netvalue = new Netvalue();
			String suffix = String.valueOf(i);
			Netvalue item = new Netvalue(); // 新建
			item.fundname = preferences.getString(fundNameKey + suffix, ""); // 基金名称
			item.fundcode = preferences.getString(fundCodeKey + suffix, ""); // 基金代码
			item.sharetype = preferences.getString(shareTypeKey + suffix, ""); // 份额类型
			item.income = preferences.getString(incomeKey + suffix, ""); // 万份收益
			item.incomeratio = preferences.getString(incomeRatioKey + suffix, ""); // 七日年化(%)
			item.hf_incomeratio = preferences.getString(hfIncomeRatioKey + suffix, "");
			item.hx_f_incomeratio = preferences.getString(hxFIncomeRatioKey + suffix, "");
			item.navdate = preferences.getString(navDateKey + suffix, ""); // 净值日期
			item.multiple = preferences.getString(multipleKey + suffix, "");
			netvalues.add(item);
		}
		UserSession.replaceNetvalues(netvalues);
		return netvalues;
	}
	
	/**
	 * Restores the two cached items only if the date saved for index 0 is today. Otherwise the
	 * list stays empty, which onStart and checkNetvalueLoaded treat as a reason to fetch.
	 */
	private ArrayList<Netvalue> loadNetvaluesIfToday() {
		if (netvalues == null) {
			netvalues = new ArrayList<Netvalue>();
		} else {
			netvalues.clear();
		}
		
		if (getTodayDate().equals(preferences.getString(dateKey + "0", ""))) {
			for (int i = 0; i < 2; i++) {
				Netvalue netvalue = new Netvalue();
				String suffix = String.valueOf(i);
				Netvalue item = new Netvalue();
				item.fundname = preferences.getString(fundNameKey + suffix, "");
				item.fundcode = preferences.getString(fundCodeKey + suffix, "");
				item.sharetype = preferences.getString(shareTypeKey + suffix, "");
				item.income = preferences.getString(incomeKey + suffix, "");
				item.incomeratio = preferences.getString(incomeRatioKey + suffix, "");
				item.hf_incomeratio = preferences.getString(hfIncomeRatioKey + suffix, "");
				item.hx_f_incomeratio = preferences.getString(hxFIncomeRatioKey + suffix, "");
				item.navdate = preferences.getString(navDateKey + suffix, "");
				item.multiple = preferences.getString(multipleKey + suffix, "");
				netvalues.add(item);
			}
		}
		
		UserSession.replaceNetvalues(netvalues);
		
		return netvalues;
	}

	/**
	 * Right-side menu attached over the whole activity. The row and text views found here are
	 * later toggled by onStart and filled by handleAnnouncements. menuRegisterItem and
	 * menuAssetItem get no click listener here.
	 */
	private void initSlidingMenu() {
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setOnOpenedListener(new HomeSlidingMenuListener(this));
		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeEnabled(false);
		slidingMenu.attachToActivity(this, 0);
		View menuLayout = View.inflate(this, R.layout.activity_home_sliding_menu, null);
		slidingMenu.setMenu(menuLayout);

		// 给侧滑单个条目添加点击监听
		HomeSlidingMenuClickListener listener = new HomeSlidingMenuClickListener(this);
		topAnnouncementRow = menuLayout.findViewById(R.id.ll_gift);
		bottomAnnouncementRow = menuLayout.findViewById(R.id.ll_notice);
		menuLoginItem = menuLayout.findViewById(R.id.ll_open_account); 
		menuRegisterItem = menuLayout.findViewById(R.id.iv_open_account);
		menuTradeItem = menuLayout.findViewById(R.id.ll_add_account);
		menuAssetItem = menuLayout.findViewById(R.id.iv_add_account);
		topAnnouncementText = (TextView) menuLayout.findViewById(R.id.tv_activity_notice);
		bottomAnnouncementText = (TextView) menuLayout.findViewById(R.id.tv_system_notice);
		topAnnouncementRow.setOnClickListener(listener);
		bottomAnnouncementRow.setOnClickListener(listener);
		menuLoginItem.setOnClickListener(listener);
		menuTradeItem.setOnClickListener(listener);
		menuLayout.findViewById(R.id.ll_account_query).setOnClickListener(listener);
		menuLayout.findViewById(R.id.ll_more_setting).setOnClickListener(listener);
		menuLayout.findViewById(R.id.ll_app_recommended).setOnClickListener(listener);
	}

	/**
	 * Opens the query screen with skip_deal_record set to true, unlike the plain launches in
	 * handleClick.
	 */
	private void openQuerysSkipDeal() {
		Intent launchIntent = new Intent();
		launchIntent.setClass(activity, QuerysActivity.class);
		launchIntent.putExtra("skip_deal_record", true);
		startActivity(launchIntent);
	}

	/**
	 * When the list is empty and the network is up, runs a net value load and returns false so the
	 * click handler does nothing further. With no network it returns true even for an empty list.
	 */
	private boolean checkNetvalueLoaded() {
		if ((netvalues == null || netvalues.isEmpty()) && CommonUtils.isNetworkAvailable(activity)) {
			loadNetvalues();
			return false;
		}
		return true;
	}
	
	/**
	 * Bubble sort by announcementId parsed as an int, highest first. For example, ids 3, 10, 7
	 * become 10, 7, 3. The result is a new list and the input is untouched; an empty input gives
	 * an empty list. Every id must parse as an int, or parseInt throws.
	 */
	protected ArrayList<Announcement> sortAnnouncements(ArrayList<Announcement> announcement) {
		Announcement[] anns = new Announcement[announcement.size()];
		for (int i = 0; i < announcement.size(); i++) {
			anns[i] = announcement.get(i);
		}
		
		for(int i=0;i<anns.length-1;i++){ 
			for(int j=0;j<anns.length-i-1;j++){
				if(Integer.parseInt(anns[j].announcementId)<Integer.parseInt(anns[j+1].announcementId)){ 
					Announcement announcement2 = anns[j];
					anns[j] = anns[j+1];
					anns[j+1] = announcement2;
				}   
			}   
		}  
			
		ArrayList<Announcement> newAnns = new ArrayList<Announcement>();
		for (Announcement temp : anns) {
			newAnns.add(temp);
		}
		
		return newAnns;
	}

	/**
	 * Views are built first; network requests are only sent when a connection is available.
	 */
	protected void initPage() {
		unreadDot.setVisibility(View.GONE);
		initSlidingMenu();
		setupLayoutHeights();

		initPopup();

		if (CommonUtils.isNetworkAvailable(activity)) {
			fetchAnnouncements();// 请求通知公告数据
			// 获取行情指数
			fetchMarketData(0);
			fetchMarketData(1);
		}
	}
	
	/**
	 * fortimes 0 queries 000905 and any other value queries 000569. Each call checks its own cache
	 * slot, so a non-empty entry there skips the request for that code.
	 */
	protected void fetchMarketData(int fortimes) {
		Log.d("homedev","getMarketData111");
		String codes = null;
		if (fortimes == 0) {
			codes = "000905";
		} else {
			codes = "000569";
		}
		// Each fortimes value has its own cache slot, so the two calls from initPage are checked
		// independently.
		String str = MarketBaseActivity.readCachedMarket(preferences,fortimes);
		if (!TextUtils.isEmpty(str))
				return;
		
		Log.d("homedev","getMarketData222");
		// Every path from here on ends in onMarketFetched, which sets this back to false; the
		// early return above never sets it.
		MarketBaseActivity.offlineMode = true;

		try {
			Map<String, String> data = new HashMap<String, String>();
			data.put("fundCode", codes);
			data.put("page_index", "1");
			data.put("page_size", MarketBaseActivity.pageSize + "");
			String url = CommonUtils.buildSignedUrl("https://mobile.example/ydapp/client-method/queryMarket.json", data, CommonUtils.getAppVersionName(this));
			Logger.logDebug("HomeActivity", "首页：2.3 历史基金行情查询：" + url);
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug("HomeActivity", "json = " + json);

			QueryMarketBean dataBean = null;
			try {
				Gson gson = new Gson();
				dataBean = gson.fromJson(json, QueryMarketBean.class);
			} catch (Exception e) {
				Logger.logError("HomeActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				onMarketFetched(null);
				return;
			}
			// A missing or empty market list is not cached, so a later call sends the request
			// again.
			if (dataBean == null || dataBean.body == null || dataBean.body.market == null) {
				onMarketFetched(null);
				return;
			} else if (dataBean.body.market.isEmpty()) {
				onMarketFetched(null);
				return;
			}
			// The response is cached before the listener is notified, so a listener reading the
			// cache sees this response.
			MarketBaseActivity.cacheMarket(preferencesEditor, json,fortimes);
			onMarketFetched(json);
		} catch (Exception e) {
			e.printStackTrace();
			onMarketFetched(null);
		}

	}

	protected void handleClick(View view) {
		switch (view.getId()) {
			case R.id.rl_more:{
				slidingMenu.toggle();
				break;
			}
			case R.id.btn_login_register:{// 登录，注册入口
				UserSession.startLoginActivity(this, false);
				break;
			}
			case R.id.btn_refresh:{ // 安全退出
				// The dialog's confirm listener is HomeLogoutClickListener.
				messageDialog = new MessageDialog(this, "是否需要安全退出？", new HomeLogoutClickListener(this) , null );
				break;
			}
			case R.id.btn_query_history:{//查看历史交易记录
				Intent launchIntent = new Intent(activity, QuerysActivity.class);
				startActivity(launchIntent);
				break;
			}
			// Guests go to the market view for the current net value page; logged-in users go to
			// their assets.
			case R.id.rl_login_fund:{ // 判断是否登录来决定跳转页面
				if (!UserSession.isLoggedIn()) {
					ActivityLauncher.openTotalMarket(activity, netvaluePager.getPagerId());
				} else {
					ActivityLauncher.openMyAssets(activity);
				}
				break;
			}
			case R.id.btn_query:{ // 未登陆显示开户，登陆显示交易
				if (!UserSession.isLoggedIn()) { // 1开户
					ActivityLauncher.openOpenAccountStep1(activity);
				} else { // 2查询
					Intent launchIntent = new Intent();
					launchIntent.setClass(activity, QuerysActivity.class);
					startActivity(launchIntent);
				}
				break;
			}
			// Only proceeds when net values are already present; guests are sent to login with tag
			// 2 and the current pager id.
			case R.id.rl_title_right:{ // 交易查询入口
				if (checkNetvalueLoaded()){
					if (UserSession.isLoggedIn()) {
						openQuerysSkipDeal();
					} else {
						UserSession.startLoginWithFundTag(this, false, 2, netvaluePager.getPagerId());
					}
				}
				break;
			}
			case R.id.btn_tocash:{ // 取现入口
				// Both checks must pass; either one may start a load or a login instead and abort
				// the click.
				if (checkNetvalueLoaded() && ensureLoggedIn(0)) {
					ActivityLauncher.openCashOut(activity, netvalues);
				}
				break;
			}
			case R.id.btn_make_money:{ // 申购入口
				Log.d("homedev","btn_make_money1111");
				if (checkNetvalueLoaded() && ensureLoggedIn(1)) {
					Log.d("homedev","btn_make_money2222");
					ActivityLauncher.openSave(activity, netvalues);
				}
				break;
			}
			case R.id.banner_footer_layout:{ // 拨打热线电话
				// Takes the text after the first colon in the footer, so "label:number" gives
				// "number".
				String number = fundCodeText.getText().toString().split(":")[1];
				DialUtil.showDialConfirm(new MessageDialog(this), number, this);
				break;
			}
		}
	}

	/**
	 * The closed flag is only written when the popup was actually showing, so a call while it is
	 * hidden records nothing.
	 */
	public void closeAnnouncementPopup(Announcement announcement) {
		if (announcementPopup != null && announcementPopup.isShowing()) {
			announcementPopup.dismiss();
			preferencesEditor.putBoolean(announcement.announcementId + "isColse", true).commit();
		}
	}

	/**
	 * Requires resp_code "0" and a non-empty group list before anything else runs. The groups are
	 * stored in UserSession, each menu row shows the highest-id item of its type, and the newest
	 * item across all groups is offered as a popup. If any group's list is null, the method
	 * returns during aggregation, so the popup and the unread dot are not updated.
	 */
	protected void handleAnnouncements(String json) {
		if (TextUtils.isEmpty(json)) {
			Logger.logError("HomeActivity", "json数据为空");
			return;
		}
		GetAnnouncementBean dataBean = null; // 初始化
		try {// 解析json数据封装到dataBean
			Gson gson = new Gson();
			dataBean = gson.fromJson(json, GetAnnouncementBean.class);
		} catch (Exception e) {
			Logger.logError("HomeActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}

		if (dataBean == null) {
			return;
		}

		if (dataBean.status == null || !"0".equals(dataBean.status.resp_code) || dataBean.body == null || dataBean.body.announs == null || dataBean.body.announs.isEmpty()) {// 状态码不为0
			return;
		}

		UserSession.setAnnouncements(dataBean.body.announs);

		// 按类型取最新公告
		for(int i=0;i<dataBean.body.announs.size();i++){
			Announ ann = dataBean.body.announs.get(i);
			if("0".equals(ann.announcementType)){
				if(ann.announcements == null || ann.announcements.isEmpty()){
					continue;
				}
				
				for(int j=0;j<sortAnnouncements(ann.announcements).size();j++){
				}
				// Index 0 of the sorted copy holds the highest id, because empty groups were
				// already skipped.
				topAnnouncement = sortAnnouncements(ann.announcements).get(0);
				
				if(topAnnouncement!=null){
					topAnnouncementRow.setVisibility(View.VISIBLE);
					topAnnouncementText.setText(topAnnouncement.title);
				}
			}else{
				if(ann.announcements==null || ann.announcements.isEmpty()){
					continue;
				}
				for(int j=0;j<sortAnnouncements(ann.announcements).size();j++){
				}
				
				bottomAnnouncement = sortAnnouncements(ann.announcements).get(0);
				if(bottomAnnouncement!=null){
					bottomAnnouncementRow.setVisibility(View.VISIBLE);
					bottomAnnouncementText.setText(bottomAnnouncement.title);
				}
			}
		}
		
		// 汇总全部公告数据
		ArrayList<Announcement> announcements = new ArrayList<Announcement>();
		for (int i = 0; i < dataBean.body.announs.size(); i++) {

			if (dataBean.body.announs.get(i).announcements == null)
				return;

			for (int j = 0; j < dataBean.body.announs.get(i).announcements.size(); j++) {
				announcements.add(dataBean.body.announs.get(i).announcements.get(j));
			}
		}
		
		// The newest announcement across every group is the only candidate for the popup.
		Announcement item = sortAnnouncements(announcements).get(0);
		if (item != null && !destroyed) {
			showAnnouncementIfUnread(item);
		}

		// Runs after UserSession.setAnnouncements, so the dot reflects the groups just received.
		updateUnreadDot();
	}

	/**
	 * There are three failure paths. If checkResponse fails, every cached item is restored
	 * regardless of its date. If parsing fails or the body is empty, the code sends a timeout
	 * message and restores only today's cache. On success the list is replaced, sorted with
	 * NetvalueComparator, published to UserSession and saved to preferences.
	 */
	protected void handleNetvalues(String json) {
		if (!CommonUtils.checkResponse(this, json)) {
			loadNetvaluesFromPrefs();
			showNoLoginView();
			return;
		}

		QueryNetvalue dataBean = null;
		try {
			Gson gson = new Gson();
			dataBean = gson.fromJson(json, QueryNetvalue.class);
		} catch (Exception e) {
			sendTimeoutMessage();
			Logger.logError("HomeActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			
			loadNetvaluesIfToday();
			showNoLoginView();
			return;
		}

		if (dataBean == null || dataBean.body == null || dataBean.body.netvalue == null ||
			dataBean.body.netvalue.isEmpty() || dataBean.body.netvalue.get(0) == null) {
			sendTimeoutMessage();
			loadNetvaluesIfToday();
			showNoLoginView();
			return;
		}

		if (dataBean.body.netvalue != null) {
			netvalues.clear();
			netvalues.addAll(dataBean.body.netvalue);
		}

		Logger.logDebug("HomeActivity", netvalues.toString());
		
		needsReload = false;
		// The pager is refreshed before the list is sorted below.
		showNoLoginView();
		
		if (netvalues != null && netvalues.size() > 1) {
			Collections.sort(netvalues, new NetvalueComparator(this));
		}
		
		UserSession.replaceNetvalues(netvalues);

		saveNetvalues(netvalues);
	}

	/**
	 * The response must pass checkResponse. A parse failure or an empty capital list sends a
	 * timeout message and leaves the displayed value unchanged.
	 */
	protected void handleCapital(String json) {
		if (!CommonUtils.checkResponse(this, json)) {// 校验返回数据
			return;
		}

		QueryCapitalBean dataBean = null;
		try {
			Gson gson = new Gson();
			dataBean = gson.fromJson(json, QueryCapitalBean.class);
		} catch (Exception e) {
			sendTimeoutMessage();
			Logger.logError("HomeActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}

		if (dataBean == null || dataBean.body == null || dataBean.body.capitals == null || dataBean.body.capitals.isEmpty() || dataBean.body.capitals.get(0) == null) {
			sendTimeoutMessage();
			return;
		}

		// 总资产 is the sum of the funds' capital records, kept as the session's totalcapital.
		BigDecimal total = BigDecimal.ZERO;
		for (Capital capital : dataBean.body.capitals) {
			// BigDecimal keeps decimal strings exact; for example, "100.50" plus "20.25" gives
			// "120.75". A non-numeric capital throws, and loadCapital's catch handles it.
			total = total.add(new BigDecimal(capital.capital));
		}
		userInfo.totalcapital = total.toPlainString();
		capitalText.setText(formatCapital(userInfo.totalcapital));
		// Clearing the flag makes later onStart calls show this stored total without a new
		// request.
		GlobalFlags.refreshAssets = false;

	}

	/**
	 * A null or empty json tells the listener that the fetch failed. The listener is static, so it
	 * is shared by all instances until clearJsonResultCallback runs.
	 */
	public void onMarketFetched(String json) {
		MarketBaseActivity.offlineMode = false;
		Logger.logDebug("HomeActivity", TextUtils.isEmpty(json) ? "在首页获取基金净值失败" : "在首页获取基金净值成功");
		if (listener != null) {
			listener.onResult(json);
		}
	}

	/**
	 * The popup fills the screen and takes focus; its click listeners are attached per
	 * announcement in showAnnouncementPopup.
	 */
	protected void initPopup() {
		popupView = View.inflate(activity, R.layout.view_home_announcement, null);
		popupImage = (ImageView) popupView.findViewById(R.id.iv_icon_close);
		popupTitle = (TextView) popupView.findViewById(R.id.tv_notice_title);
		popupButton = (Button) popupView.findViewById(R.id.btn_look_detail);
		announcementPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true); // 基金公告弹窗
	}

	/**
	 * Leaves the pager unchanged when there is nothing to show; otherwise passes the list with the
	 * flag false.
	 */
	protected void showNoLoginView() {
		if (netvalues == null || netvalues.size() == 0) {
			return;
		}
		Log.d("homedev","setNoLoginView");
		netvaluePager.setNetvalues(netvalues, false);
	}

	/**
	 * Blocks the calling thread for one second before closing the menu.
	 */
	protected void closeMenuDelayed() {
		try {
			Thread.sleep(1000);
			closeSlidingMenu();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 99:
			if (resultCode == Activity.RESULT_OK && messageDialog != null) {
				userInfo.riskexpired = "0";
				messageDialog.dismiss();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back closes an open menu first; only with the menu closed does it ask to exit the app.
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
		} else {
			new MessageDialog(this, "是否退出应用", "温馨提示", "取消", "确定", null, new HomeDialogCloseListener(this));
		}
	}
	
	@Override
	protected void onDestroy() {
		// Leaving the home screen ends the session and clears the asset-refresh flag.
		UserSession.logout(this);
		needVerifyPwd = false;
		GlobalFlags.refreshAssets = false;
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		Log.d("homedev","onStart");
		boolean loggedIn = UserSession.isLoggedIn();
		loginHintLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE); // 登录引导容器
		menuRegisterItem.setVisibility(loggedIn ? View.GONE : View.VISIBLE);// 侧滑注册
		menuLoginItem.setVisibility(loggedIn ? View.GONE : View.VISIBLE);// 侧滑登录
		menuAssetItem.setVisibility(loggedIn ? View.VISIBLE : View.GONE);// 侧滑资产
		menuTradeItem.setVisibility(loggedIn ? View.VISIBLE : View.GONE);// 侧滑交易
		loggedInHintLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);// 已登录提示
		bannerFrame.setVisibility(loggedIn ? View.GONE : View.VISIBLE);//产品列表容器
		fundListLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		guestLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);//未登录用户容器
		loggedInLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);//我的资产
		loggedInFrame.setVisibility(loggedIn ? View.VISIBLE : View.GONE);//已登录用户容器
		registerLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);//注册容器
		updateUnreadDot(); // 未读通知公告标记
		titleText.setText("交易查询");
		if (loggedIn) { // 1已登录页面
			loginText.setTextColor(getResources().getColor(R.color.light_yellow)); // 立即登录按钮颜色
			userInfo = UserSession.getUserInfo();
			if (this.userInfo != null) {
				// A dialog is shown when isRiskAssessed returns true; any earlier dialog is
				// dismissed first so only one stays open.
				if (UserSession.isRiskAssessed()) { // 2是否过期
					if (messageDialog!=null) {
						messageDialog.dismiss();
					}
					// 2.1显示对话框
					messageDialog = new MessageDialog(activity, "温馨提示", "您的风险测评已过期，请重新测试。", "立即测试",  new HomeConfirmClickListener(this),true);
				}
				// Formatted even when a refresh follows, because the refresh path does not use it.
				String capital = formatCapital(userInfo.totalcapital);
				// GlobalFlags.refreshAssets asks for a fresh asset query. handleCapital clears the flag,
				// so later starts show the session's totalcapital instead.
				if (GlobalFlags.refreshAssets) {
					loadCapital(); // 3查询总资产
				} else {
					capitalText.setText(capital == null ? "" : capital);
				}
				bannerPager.setNetvalues(UserSession.getValidNetvalues(), true);
				totalIncomeText.setText(userInfo.total_income == null ? "" : CommonUtils.formatMoney(userInfo.total_income)); // 4总收益
				yesterdayIncomeText.setText(CommonUtils.formatMoney(userInfo.yest_income));// 5昨日收益
				userNameText.setText(UserSession.getCustomerTitle());

			}
			// Loads net values for logged-in users only if the list is still empty.
			checkNetvalueLoaded(); // 6已登录下的查询
		} else { // 未登录页面
			loginText.setText("免费开户");
			loginText.setTextColor(getResources().getColor(R.color.cream_white)); // 开户按钮颜色
			loadNetvaluesIfToday();
			// An empty list here means no cache from today was found.
			if(netvalues==null || netvalues.isEmpty()){
				if (CommonUtils.isNetworkAvailable(activity)){
					loadNetvalues();
				}
			}else {
				ArrayList<String> fundCodes = new ArrayList<String>();
				for (Netvalue item:netvalues) {
					if (item!=null && item.fundcode!=null){
						fundCodes.add(item.fundcode);
					}
				}
				showNoLoginView();
				if (needsReload && CommonUtils.isNetworkAvailable(activity)) {
					reloadNetvalues();
				}

				// Triggers a fresh load unless the cached codes include both 000905 and 000569.
				if(!(fundCodes.contains("000905") && fundCodes.contains("000569"))){
					Log.d("homedev","not need xuqiu");
					loadNetvalues();
				}
			}
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		if (messageDialog != null) {
			messageDialog.dismiss();
		}
		// The timer is cancelled and cleared so that a later start does not act on a cancelled
		// Timer.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onStop();
	}

	protected void closeSlidingMenu() {
		slidingMenu.showContent();
	}

	/**
	 * sendExitMessage runs before the request and sendResetMessage after it, whether or not the
	 * request succeeds. A thrown exception restores every cached item regardless of date.
	 */
	protected void loadNetvalues() {
		sendExitMessage();
		try {
			String url = CommonUtils.buildSignedUrl("https://mobile.example/ydapp/client-method/queryNetvalue.json", null, CommonUtils.getAppVersionName(this));
			Logger.logDebug("HomeActivity", "首页：2.10\t基金净值查询请求URL：" + url);
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug("HomeActivity", "json = " + json);
			handleNetvalues(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
			loadNetvaluesFromPrefs();
			showNoLoginView();
			sendTimeoutMessage();
		}
		sendResetMessage();
	}
	
	/**
	 * Same request and fallback as loadNetvalues, but without the exit and reset messages around
	 * it.
	 */
	protected void reloadNetvalues() {
		try {
			String url = CommonUtils.buildSignedUrl("https://mobile.example/ydapp/client-method/queryNetvalue.json", null, CommonUtils.getAppVersionName(this));
			Logger.logDebug("HomeActivity", "首页：2.10\t基金净值查询请求URL：" + url);
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug("HomeActivity", "json = " + json);
			handleNetvalues(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
			loadNetvaluesFromPrefs();
			showNoLoginView();
			sendTimeoutMessage();
		}
	}
	
	/**
	 * Wrapped in the same exit and reset messages as loadNetvalues; on an exception only a timeout
	 * message is sent and the displayed total stays as it was.
	 */
	protected void loadCapital() {
		sendExitMessage();
		try {
			String url = CommonUtils.buildSignedUrl("https://mobile.example/ydapp/client-method/queryCapital.json", null, CommonUtils.getAppVersionName(this));
			Logger.logDebug("HomeActivity", "首页：我的资产 - 2.29 查询用户资产 ：" + url);
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug("HomeActivity", "json = " + json);
			handleCapital(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
			sendTimeoutMessage();
		}
		sendResetMessage();
	}

	/**
	 * Unlike the other requests, the URL is not built through buildSignedUrl; errors are only
	 * reported, so the menu rows and popup keep their previous state.
	 */
	protected void fetchAnnouncements() {
		try {
			Logger.logDebug("HomeActivity", "首页：2.27获取通知信息：https://mobile.example/ydapp/client-method/getAnnouncement.json");
			String json = HttpUtil.request(this, "https://mobile.example/ydapp/client-method/getAnnouncement.json", "post");
			Logger.logDebug("HomeActivity", "json = " + json);
			handleAnnouncements(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
	}
	

}
