/*
 * Adds view binding and threading to MarketBaseActivity. onCreate sends listener registration to
 * this activity's notifier and inflates activity_market. Inflating triggers onViewChanged, which
 * binds the pull-to-refresh list, wires the back button and calls initPage. fetchMarketFromNetwork
 * runs as a BackgroundExecutor task and showMarketData is posted to the main looper. The static
 * callSuper bridges let those task and runnable objects reach the base implementations.
 */
package cn.com.garvalio.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

import com.stay.pull.lib.PullToRefreshListView;

public final class MarketActivity_ extends MarketBaseActivity implements
		HasViews, OnViewChangedListener {
	@Override
	public void onViewChanged(final HasViews finder) {
		// Stays null if the layout has no view under R.id.listview.
		refreshListView = ((PullToRefreshListView) finder
				.findViewById(R.id.listview));
		View btnTitleLeft = finder.findViewById(R.id.btn_title_left);
		if (btnTitleLeft != null) {
			btnTitleLeft.setOnClickListener(new MarketBackClickListener(this));
		}
		// Called last so that refreshListView is already bound when initPage runs.
		initPage();
	}

	@Override
	public void showMarketData(String responseString) {
		// Hands the response to the main thread so the base method can update the list there.
		mainHandler.post(new MarketDataRunnable(this, responseString));
	}
	@Override
	public void fetchMarketFromNetwork() {
		BackgroundExecutor.execute(new MarketFetchTask(this, "", 0, ""));
	}
	static void callSuperFetchMarketFromNetwork(MarketActivity_ activity) {
		activity.superFetchMarketFromNetwork();
	}
	static void callSuperShowMarketData(MarketActivity_ activity, String json) {
		activity.superShowMarketData(json);
	}
	private void superFetchMarketFromNetwork() {
		// A super call is only allowed from inside this class, which is why the static bridge goes
		// through this method.
		super.fetchMarketFromNetwork();
	}
	private void superShowMarketData(String json) {
		super.showMarketData(json);
	}
	private void bindInjector(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}
	private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// listeners registered while the activity is created attach to this activity's notifier
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
		bindInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_market);
	}
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifies after inflation so onViewChanged can find the views.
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
