/*
 * Extends HomeActivity with view binding, click wiring and thread switching. onCreate installs
 * this activity's OnViewChangedNotifier, registers itself, runs the base onCreate, restores the
 * previous notifier and inflates activity_home. Each setContentView then triggers onViewChanged,
 * which looks up the views, attaches listeners and calls initPage. The load and fetch overrides
 * run as BackgroundExecutor tasks, and the handle, show and close overrides are posted to a
 * main-looper Handler. Those tasks and runnables reach the base logic through the static callSuper
 * bridges.
 */
package cn.com.garvalio.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;
import cn.com.garvalio.view.BannerPager;

public final class HomeActivity_ extends HomeActivity implements
		HasViews, OnViewChangedListener {
	@Override
	public void onViewChanged(final HasViews finder) {
		// Each cast throws ClassCastException if the layout holds a view of a different type under
		// that id; an id that is absent from the layout leaves the field null.
		anchorLayout = ((RelativeLayout) finder.findViewById(R.id.root)
				);
		netvaluePager = ((BannerPager) finder.findViewById(R.id.unlogin_pager_home)
				);
		userNameText = ((TextView) finder.findViewById(R.id.tv_user_name)
				);
		bannerPager = ((BannerPager) finder
				.findViewById(R.id.login_pager_home));
		loginText = ((TextView) finder.findViewById(R.id.tv_login)
				);
		guestLayout = ((LinearLayout) finder.findViewById(R.id.ll_guest)
				);
		titleText = ((TextView) finder.findViewById(R.id.tv_right)
				);
		loggedInFrame = ((FrameLayout) finder.findViewById(R.id.fl_login_pager)
				);
		bannerFrame = ((FrameLayout) finder.findViewById(R.id.fl_unlogin)
				);
		loggedInHintLayout = ((RelativeLayout) finder.findViewById(R.id.btn_refresh)
				);
		totalIncomeText = ((TextView) finder.findViewById(R.id.tv_total_income)
				);
		capitalText = ((TextView) finder.findViewById(R.id.tv_total_property_value)
				);
		loggedInLayout = ((RelativeLayout) finder.findViewById(R.id.rl_logined)
				);
		footerLayout = ((RelativeLayout) finder
				.findViewById(R.id.banner_footer_layout));
		// headerLayout and loginHintLayout are the title bar and its logged-out right-hand part.
		headerLayout = ((RelativeLayout) finder.findViewById(R.id.rl_home_title));
		yesterdayIncomeText = ((TextView) finder.findViewById(R.id.tv_yesterday_income)
				);
		// registerLayout is the same view that gets HomeViewClickListener below.
		registerLayout = ((RelativeLayout) finder.findViewById(R.id.btn_login_register)
				);
		fundCodeText = ((TextView) finder.findViewById(R.id.tv_home_tel)
				);
		unreadDot = ((ImageView) finder.findViewById(R.id.iv_more_dot));
		fundListLayout = ((LinearLayout) finder.findViewById(R.id.ll_fund_list));
		loginHintLayout = ((RelativeLayout) finder.findViewById(R.id.rl_title_right_unlogin));
		// A listener is attached only when the view exists, so a layout without one of these ids
		// skips that listener instead of crashing.
		View rlMore = finder.findViewById(R.id.rl_more);
		if (rlMore != null) {
			rlMore.setOnClickListener(new HomeActivityClickListenerOne(this));
		}
		View btnLoginRegister = finder.findViewById(R.id.btn_login_register);
		if (btnLoginRegister != null) {
			btnLoginRegister.setOnClickListener(new HomeViewClickListener(this));
		}
		View btnRefresh = finder.findViewById(R.id.btn_refresh);
		if (btnRefresh != null) {
			// This is the same view that is bound to loggedInHintLayout above.
			btnRefresh.setOnClickListener(new HomeButtonClickListener(this));
		}
		View btnQueryHistory = finder.findViewById(R.id.btn_query_history);
		if (btnQueryHistory != null) {
			btnQueryHistory.setOnClickListener(new HomeIconClickListener(this));
		}
		View rlLoginFund = finder.findViewById(R.id.rl_login_fund);
		if (rlLoginFund != null) {
			rlLoginFund.setOnClickListener(new HomeItemClickListener(this));
		}
		View btnQuery = finder.findViewById(R.id.btn_query);
		if (btnQuery != null) {
			btnQuery.setOnClickListener(new HomeRowClickListener(this));
		}
		View rlTitleRight = finder.findViewById(R.id.rl_title_right);
		if (rlTitleRight != null) {
			rlTitleRight.setOnClickListener(new HomeTabClickListener(this));
		}
		View btnTocash = finder.findViewById(R.id.btn_tocash);
		if (btnTocash != null) {
			btnTocash.setOnClickListener(new HomeMenuClickListener(this));
		}
		View btnMakeMoney = finder.findViewById(R.id.btn_make_money);
		if (btnMakeMoney != null) {
			btnMakeMoney.setOnClickListener(new HomeCardClickListener(this));
		}
		View bannerFooterLayout = finder.findViewById(R.id.banner_footer_layout);
		if (bannerFooterLayout != null) {
			// This is the same view as footerLayout.
			bannerFooterLayout.setOnClickListener(new HomeActivityClickListenerTwo(this));
		}
		// Called last so that every field above is bound before initPage uses it.
		initPage();
	}

	/**
	 * Runs the announcements on the main thread about 1.5 seconds later (1500 ms), whatever thread
	 * calls this, so that the popup has an attached window to show over.
	 */
	@Override
	public void handleAnnouncements(String json) {
		mainHandler.postDelayed(new HomeAnnouncementsRunnable(this, json), 1500);
	}
	@Override
	public void handleNetvalues(String json) {
		// Posted without delay to the main looper, so json produced on a background thread can
		// safely update views in the base handler.
		mainHandler.post(new HomeNetvaluesRunnable(this, json));
	}
	@Override
	public void handleCapital(String json) {
		mainHandler.post(new HomeCapitalRunnable(this, json));
	}
	@Override
	public void showNoLoginView() {
		mainHandler.post(new HomeNoLoginViewRunnable(this));
	}
	@Override
	public void loadNetvalues() {
		// Returns at once, and the work runs on BackgroundExecutor's threads, so a main-thread
		// caller is not blocked by the network.
		BackgroundExecutor.execute(new HomeLoadNetvaluesTask(this, "", 0, ""));
	}
	@Override
	public void reloadNetvalues() {
		BackgroundExecutor.execute(new HomeReloadNetvaluesTask(this, "", 0, ""));
	}
	@Override
	public void loadCapital() {
		BackgroundExecutor.execute(new HomeLoadCapitalTask(this, "", 0, ""));
	}
	@Override
	public void fetchAnnouncements() {
		BackgroundExecutor.execute(new HomeFetchAnnouncementsTask(this, "", 0, ""));
	}
	@Override
	public void fetchMarketData(int which) {
		// which is carried into the task and handed back to the base fetchMarketData through
		// callSuperFetchMarketData.
		BackgroundExecutor.execute(new HomeFetchMarketDataTask(this, "", 0, "", which));
	}
	/**
	 * Package-level bridges to the base methods, so a task or posted runnable does not re-enter
	 * the override and schedule itself again.
	 */
	static void callSuperLoadNetvalues(HomeActivity_ activity) {
		activity.superLoadNetvalues();
	}
	static void callSuperReloadNetvalues(HomeActivity_ activity) {
		activity.superReloadNetvalues();
	}
	static void callSuperLoadCapital(HomeActivity_ activity) {
		activity.superLoadCapital();
	}
	static void callSuperFetchAnnouncements(HomeActivity_ activity) {
		activity.superFetchAnnouncements();
	}
	static void callSuperCloseMenuDelayed(HomeActivity_ activity) {
		activity.superCloseMenuDelayed();
	}
	static void callSuperFetchMarketData(HomeActivity_ activity, int which) {
		activity.superFetchMarketData(which);
	}
	static void callSuperHandleAnnouncements(HomeActivity_ activity, String json) {
		activity.superHandleAnnouncements(json);
	}
	static void callSuperHandleNetvalues(HomeActivity_ activity, String json) {
		activity.superHandleNetvalues(json);
	}
	static void callSuperHandleCapital(HomeActivity_ activity, String json) {
		activity.superHandleCapital(json);
	}
	static void callSuperShowNoLoginView(HomeActivity_ activity) {
		activity.superShowNoLoginView();
	}
	static void callSuperCloseSlidingMenu(HomeActivity_ activity) {
		activity.superCloseSlidingMenu();
	}
	/**
	 * A super call can only be made from inside this class, so these private methods sit behind
	 * the static bridges for the task and runnable classes to use.
	 */
	private void superLoadNetvalues() {
		super.loadNetvalues();
	}
	private void superReloadNetvalues() {
		super.reloadNetvalues();
	}
	private void superLoadCapital() {
		super.loadCapital();
	}
	private void superFetchAnnouncements() {
		super.fetchAnnouncements();
	}
	private void superCloseMenuDelayed() {
		super.closeMenuDelayed();
	}
	private void superFetchMarketData(int which) {
		super.fetchMarketData(which);
	}
	private void superHandleAnnouncements(String json) {
		super.handleAnnouncements(json);
	}
	private void superHandleNetvalues(String json) {
		super.handleNetvalues(json);
	}
	private void superHandleCapital(String json) {
		super.handleCapital(json);
	}
	private void superShowNoLoginView() {
		super.showNoLoginView();
	}
	private void superCloseSlidingMenu() {
		super.closeSlidingMenu();
	}
	private void bindInjector(Bundle savedInstanceState) {
		// Registers with whichever notifier is current, which onCreate has just set to viewBinder.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}
	/**
	 * Created when the object is constructed, so it already exists when onCreate swaps it in.
	 */
	private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// listeners registered while the activity is created attach to this activity's notifier
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
		bindInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restoring the previous notifier keeps registrations made later by other code out of this
		// activity's notifier.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Runs after the base onCreate, so initPage is reached through onViewChanged only once the
		// base setup has finished.
		setContentView(R.layout.activity_home);
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Below API level 5 the platform does not call onBackPressed itself, so the back key is
    	// routed there by hand; repeats are ignored so a held key fires only once.
    	if (5 > SdkVersionHelper.getSdkInt() && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		onBackPressed();
        }
        // The event still goes on to the default handling and its result is returned.
        return super.onKeyDown(keyCode, event);
    }
	@Override
	public void closeSlidingMenu() {
		// Posted so the base method always runs on the main thread, whatever thread calls this.
		mainHandler.post(new HomeCloseSlidingMenuRunnable(this));
	}
	@Override
	public void closeMenuDelayed() {
		BackgroundExecutor.execute(new HomeCloseMenuDelayedTask(this, "", 0, ""));
	}
	/**
	 * Bound to the main looper whatever thread creates it; all of the posting overrides share it.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifies only after super has inflated the views, so onViewChanged finds them.
		viewBinder.notifyViewChanged(this);
	}
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewBinder.notifyViewChanged(this);
	}
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewBinder.notifyViewChanged(this);
	}
}
