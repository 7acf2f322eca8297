/*
 * Adds view binding and threading to MyAssetsBaseActivity. onCreate swaps in this activity's
 * notifier while the base onCreate runs, then inflates activity_my_assets. That triggers
 * onViewChanged, which binds the title bar, the two list views and the summary texts, attaches
 * three click listeners and calls initAssets. fetchAssets runs as a BackgroundExecutor task, and
 * showAssets is posted to a main-looper Handler. The callSuper bridges let those objects reach the
 * base methods without re-entering these overrides.
 */
package cn.com.garvalio.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

public final class MyAssetsActivity_ extends MyAssetsBaseActivity
		implements HasViews, OnViewChangedListener {
	@Override
	public void onViewChanged(final HasViews finder) {
		totalCapitalText = ((TextView) finder.findViewById(R.id.tv_tocash_total_useable)
				);
		headerImage = ((ImageView) finder.findViewById(R.id.iv_title_right)
				);
		// iconImage2 and iconImage1 are both bound to R.id.iv_check, so they refer to the same
		// view.
		iconImage2 = ((ImageView) finder.findViewById(R.id.iv_check)
				);
		titleText = ((TextView) finder.findViewById(R.id.tv_title));
		// This is the same view that later gets AssetsClickListenerOne.
		backButton = ((ImageButton) finder.findViewById(R.id.btn_title_left)
				);
		// This is the same view that gets AssetsClickListenerTwo.
		summaryLayout = ((RelativeLayout) finder.findViewById(R.id.rl_title_right)
				);
		detailListView = ((ListView) finder.findViewById(R.id.lv_detail)
				);
		assetsListView = ((ListView) finder.findViewById(R.id.lv_myAssert));
		roadCapitalText = ((TextView) finder.findViewById(R.id.tv_tocash_total_unpay)
				);
		// This is the same view that gets AssetsClickListenerThree.
		headerLayout = ((LinearLayout) finder.findViewById(R.id.layout_bottom));
		iconImage1 = ((ImageView) finder.findViewById(R.id.iv_check)
				);
		// totalAssetsText is bound to R.id.tv_right.
		totalAssetsText = ((TextView) finder.findViewById(R.id.tv_right)
				);
		holdingText = ((TextView) finder
				.findViewById(R.id.tv_holding_fund_num));
		accountText = ((TextView) finder
				.findViewById(R.id.tv_tel));
		View btnTitleLeft = finder.findViewById(R.id.btn_title_left);
		// Each listener is set only when its view exists in the inflated layout.
		if (btnTitleLeft != null) {
			btnTitleLeft.setOnClickListener(new AssetsClickListenerOne(this));
		}
		View rlTitleRight = finder.findViewById(R.id.rl_title_right);
		if (rlTitleRight != null) {
			rlTitleRight.setOnClickListener(new AssetsClickListenerTwo(this));
		}
		View layoutBottom = finder.findViewById(R.id.layout_bottom);
		if (layoutBottom != null) {
			layoutBottom.setOnClickListener(new AssetsClickListenerThree(this));
		}
		// Called after every field has been bound, so initAssets can use them.
		initAssets();
	}

	@Override
	public void showAssets(String responseString) {
		// Posted to the main looper, so a response produced on a worker thread updates the views
		// on the UI thread.
		mainHandler.post(new AssetsRunnable(this, responseString));
	}
	@Override
	public void fetchAssets() {
		// Returns at once; the base fetchAssets runs later on BackgroundExecutor through
		// callSuperFetchAssets.
		BackgroundExecutor.execute(new AssetsFetchTask(this, "", 0, ""));
	}
	static void callSuperFetchAssets(MyAssetsActivity_ activity) {
		activity.superFetchAssets();
	}
	static void callSuperShowAssets(MyAssetsActivity_ activity, String json) {
		activity.superShowAssets(json);
	}
	/**
	 * A super call only compiles inside this class, so the static bridges delegate through these
	 * private methods.
	 */
	private void superFetchAssets() {
		super.fetchAssets();
	}
	private void superShowAssets(String json) {
		super.showAssets(json);
	}
	private void bindInjector(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}
	private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// listeners registered while the activity is created attach to this activity's notifier
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
		// Registers this activity with viewBinder, which is current only while the base onCreate
		// runs.
		bindInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restores the previous notifier so registrations made by other code later are not
		// attached here.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_my_assets);
	}
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifies after super has inflated the layout, so onViewChanged finds the views.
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
