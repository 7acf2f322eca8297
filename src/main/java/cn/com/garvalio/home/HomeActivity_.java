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

/**
 * Binds layout views to fields, attaches click listeners, and moves the base class's UI and
 * background work onto the right threads.
 */
public final class HomeActivity_ extends HomeActivity implements
		HasViews, OnViewChangedListener {
	/**
	 * Runs each time content is set. findViewById returns null for ids absent from the layout; the
	 * casts pass null through, and listeners are attached only to views that exist.
	 */
	@Override
	public void onViewChanged(final HasViews finder) {
		topLayout = ((RelativeLayout) finder.findViewById(R.id.top_layout)
				);
		bannerPager = ((BannerPager) finder.findViewById(R.id.banner_pager)
				);
		noticeText = ((TextView) finder.findViewById(R.id.notice_layout)
				);
		secondBannerPager = ((BannerPager) finder
				.findViewById(R.id.second_banner_pager));
		menuText = ((TextView) finder.findViewById(R.id.tv_menu)
				);
		tabLayout = ((LinearLayout) finder.findViewById(R.id.tab_layout)
				);
		titleText = ((TextView) finder.findViewById(R.id.title_text)
				);
		contentFrame = ((FrameLayout) finder.findViewById(R.id.content_frame)
				);
		bottomFrame = ((FrameLayout) finder.findViewById(R.id.bottom_frame)
				);
		exitLayout = ((RelativeLayout) finder.findViewById(R.id.menu_layout)
				);
		tabText = ((TextView) finder.findViewById(R.id.tv_tab)
				);
		userText = ((TextView) finder.findViewById(R.id.tv_user)
				);
		cardLayout = ((RelativeLayout) finder.findViewById(R.id.card_layout)
				);
		bottomLayout = ((RelativeLayout) finder
				.findViewById(R.id.bottom_layout));
		// menuLayout and exitLayout are bound to differently named ids, item_layout and
		// menu_layout.
		menuLayout = ((RelativeLayout) finder.findViewById(R.id.item_layout));
		messageText = ((TextView) finder.findViewById(R.id.tv_msg)
				);
		// itemLayout is the same view that gets HomeViewClickListener below.
		itemLayout = ((RelativeLayout) finder.findViewById(R.id.home_view_layout)
				);
		rowText = ((TextView) finder.findViewById(R.id.tv_row)
				);
		iconImage = ((ImageView) finder.findViewById(R.id.iv_icon));
		iconLayout = ((LinearLayout) finder.findViewById(R.id.icon_layout));
		rootLayout = ((RelativeLayout) finder.findViewById(R.id.first_layout));
		View view_1 = finder.findViewById(R.id.top_layout);
		if (view_1 != null) {
			view_1.setOnClickListener(new HomeActivityClickListenerOne(this));
		}
		View view_2 = finder.findViewById(R.id.home_view_layout);
		if (view_2 != null) {
			view_2.setOnClickListener(new HomeViewClickListener(this));
		}
		View view_3 = finder.findViewById(R.id.hm_btn_fund);
		if (view_3 != null) {
			view_3.setOnClickListener(new HomeButtonClickListener(this));
		}
		View view_4 = finder.findViewById(R.id.img_home_pic);
		if (view_4 != null) {
			view_4.setOnClickListener(new HomeIconClickListener(this));
		}
		View view_5 = finder.findViewById(R.id.home_item);
		if (view_5 != null) {
			view_5.setOnClickListener(new HomeItemClickListener(this));
		}
		View view_6 = finder.findViewById(R.id.tv_row);
		if (view_6 != null) {
			view_6.setOnClickListener(new HomeRowClickListener(this));
		}
		View view_7 = finder.findViewById(R.id.tv_tab);
		if (view_7 != null) {
			view_7.setOnClickListener(new HomeTabClickListener(this));
		}
		View view_8 = finder.findViewById(R.id.tv_menu);
		if (view_8 != null) {
			view_8.setOnClickListener(new HomeMenuClickListener(this));
		}
		View view_9 = finder.findViewById(R.id.card_layout);
		if (view_9 != null) {
			view_9.setOnClickListener(new HomeCardClickListener(this));
		}
		View view_10 = finder.findViewById(R.id.menu_layout);
		if (view_10 != null) {
			view_10.setOnClickListener(new HomeActivityClickListenerTwo(this));
		}
		// Called last so that every field above is bound before initViews uses it.
		initViews();
	}

	/**
	 * Runs the task on the main thread about 1.5 seconds later (1500 ms), whatever thread calls
	 * this.
	 */
	@Override
	public void postTaskDelayed(String task) {
		mainHandler.postDelayed(new HomeTaskRunnable (this, task), 1500);
	}
	/**
	 * Posting to the main looper lets background tasks update views safely.
	 */
	@Override
	public void postStatus(String status) {
		mainHandler.post(new HomeStatusRunnable(this, status));
	}
	@Override
	public void postMessage(String message) {
		mainHandler.post(new HomeMessageRunnable(this, message));
	}
	@Override
	public void postLoad() {
		mainHandler.post(new HomeLoadRunnable(this));
	}
	/**
	 * Runs the work on the BackgroundExecutor pool, off the UI thread. Results must come back
	 * through the post methods.
	 */
	@Override
	public void runSync() {
		BackgroundExecutor.execute(new HomeSyncTask(this, "", 0, ""));
	}
	@Override
	public void runRefresh() {
		BackgroundExecutor.execute(new HomeRefreshTask(this, "", 0, ""));
	}
	@Override
	public void runSession() {
		BackgroundExecutor.execute(new HomeSessionTask(this, "", 0, ""));
	}
	@Override
	public void runLogout() {
		BackgroundExecutor.execute(new HomeLogoutTask(this, "", 0, ""));
	}
	@Override
	public void runIndexedTask(int which) {
		BackgroundExecutor.execute(new HomeIndexedTask(this, "", 0, "", which));
	}
	/**
	 * Registers with whichever notifier is current. onCreate makes that this activity's
	 * viewBinder.
	 */
	private void bindInjector(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}
	private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
	/**
	 * Order matters: swap in viewBinder, register, run the base onCreate, then restore the
	 * previous notifier so later registrations don't land here. setContentView comes after
	 * super.onCreate, so onViewChanged runs only once the base setup is done.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// listeners registered while the activity is created attach to this activity's notifier
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
		bindInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.act_home);
	}
	/**
	 * onBackPressed exists only from API level 5. On older platforms the back key is routed to it
	 * by hand.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The repeat count of 0 fires once per press, not for a held key. super.onKeyDown is still
    	// called afterwards.
    	if (5 > SdkVersionHelper.getSdkInt() && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
	@Override
	public void postRefresh() {
		mainHandler.post(new HomeRefreshRunnable(this));
	}
	@Override
	public void runSafe() {
		BackgroundExecutor.execute(new HomeSafeTask(this, "", 0, ""));
	}
	/**
	 * Bound to the main looper at construction, so posted runnables always run on the UI thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Every setContentView overload notifies viewBinder, so replacing the content rebinds all
	 * fields and listeners.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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
