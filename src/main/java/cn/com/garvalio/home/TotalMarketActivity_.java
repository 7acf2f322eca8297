/*
 * Binds the views of TotalMarketTabActivity: the title bar, two radio-button tabs and a content
 * container. It then attaches a listener to each tab and to the back button, and calls initTabs.
 * Unlike the other screens here, it has no background or main-thread overrides. It only sets up
 * the notifier in onCreate and overrides setContentView so that inflating triggers binding.
 */
package cn.com.garvalio.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

public final class TotalMarketActivity_ extends TotalMarketTabActivity
		implements HasViews, OnViewChangedListener {
	@Override
	public void onViewChanged(final HasViews finder) {
		backButton = ((ImageButton) finder.findViewById(R.id.btn_title_left)
				);
		tabBar = ((RelativeLayout) finder.findViewById(R.id.rl_title_right)
				);
		subtitleText = ((TextView) finder.findViewById(R.id.tv_right)
				);
		headerImage = ((ImageView) finder.findViewById(R.id.iv_title_right)
				);
		// fundTab2 is the R.id.rb_right view, which also gets TotalMarketClickListenerTwo below.
		fundTab2 = ((RadioButton) finder.findViewById(R.id.rb_right)
				);
		titleText = ((TextView) finder.findViewById(R.id.tv_title)
				);
		contentLayout = ((LinearLayout) finder
				.findViewById(R.id.container1));
		// fundTab1 is the R.id.rb_left view, which also gets TotalMarketClickListenerOne below.
		fundTab1 = ((RadioButton) finder.findViewById(R.id.rb_left)
				);
		// Listeners are attached only when the view exists, so a layout without one of these ids
		// skips that listener rather than crashing.
		View rbLeft = finder.findViewById(R.id.rb_left);
		if (rbLeft != null) {
			rbLeft.setOnClickListener(new TotalMarketClickListenerOne(this));
		}
		View rbRight = finder.findViewById(R.id.rb_right);
		if (rbRight != null) {
			rbRight.setOnClickListener(new TotalMarketClickListenerTwo(this));
		}
		View btnTitleLeft = finder.findViewById(R.id.btn_title_left);
		if (btnTitleLeft != null) {
			btnTitleLeft.setOnClickListener(new TotalMarketClickListenerThree(this));
		}
		// Runs after every field has been bound, so initTabs can rely on them.
		initTabs();
	}

	private void bindInjector(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}
	private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// listeners registered while the activity is created attach to this activity's notifier
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
		// Registers this activity with viewBinder while it is the current notifier.
		bindInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflating market_view calls the setContentView override, which runs onViewChanged and
		// then initTabs.
		setContentView(R.layout.market_view);
	}
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifies after super has inflated the layout, so the views can be found.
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
