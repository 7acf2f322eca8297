/*
 * Binds the success result screen to activity_save_result_success. onCreate wraps super.onCreate
 * with this instance's notifier and then sets the layout. That leads onViewChanged to bind
 * twenty-one fields, attach click listeners to up to three views and call bindResult. No work here
 * leaves the calling thread.
 */
package cn.com.garvalio.save;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Success result screen with view binding only. Unlike the failure screen, btn_save_in gets no
 * listener here.
 */
public final class SaveResultSuccessActivity_ extends
		BaseSaveResultSuccessActivity implements HasViews, OnViewChangedListener {
	/**
	 * Made current during onCreate so registerNotifier attaches this activity; setContentView
	 * notifies it afterward.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	public static SaveResultSuccessIntentBuilder intentBuilder(Context context) {
		return new SaveResultSuccessIntentBuilder(context);
	}

	private void registerNotifier(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	/**
	 * All fields are set before listeners and bindResult, which runs last and can read them. A
	 * missing id leaves its field null and its listener unattached.
	 */
	@Override
	public void onViewChanged(HasViews hasViews) {
		doneText = (TextView) hasViews.findViewById(R.id.tv_right);
		backLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_title_right);
		netValueText = (TextView) hasViews
				.findViewById(R.id.tv_deal_time);
		dayText = (TextView) hasViews.findViewById(R.id.tv_tip);
		noteText = (TextView) hasViews.findViewById(R.id.tv_tel);
		noteLayout = (LinearLayout) hasViews.findViewById(R.id.ll_tip);
		statusText = (TextView) hasViews.findViewById(R.id.tv_save_result);
		autoLayout = (LinearLayout) hasViews.findViewById(R.id.layout_bottom);
		dateText = (TextView) hasViews.findViewById(R.id.tv_order_time);
		closeButton = (ImageButton) hasViews.findViewById(R.id.btn_title_left);
		// Field names do not follow the ids: dateLayout holds ll_auto_save_result_info, and
		// amountLayout holds ll_manual_save_result_info.
		dateLayout = (LinearLayout) hasViews.findViewById(R.id.ll_auto_save_result_info);
		titleText = (TextView) hasViews.findViewById(R.id.tv_title);
		dateValueText = (TextView) hasViews.findViewById(R.id.tv_date);
		fundNameText = (TextView) hasViews.findViewById(R.id.tv_order);
		accountText = (TextView) hasViews.findViewById(R.id.tv_current_state);
		dayOfMonthText = (TextView) hasViews
				.findViewById(R.id.tv_time_deposit_date);
		customerAccountText = (TextView) hasViews
				.findViewById(R.id.tv_source);
		resultIcon = (ImageView) hasViews.findViewById(R.id.iv_title_right);
		amountLayout = (LinearLayout) hasViews.findViewById(R.id.ll_manual_save_result_info);
		noteTextView = (TextView) hasViews.findViewById(R.id.tv_save_result_bubbling_tip);
		fundNameValueText = (TextView) hasViews
				.findViewById(R.id.tv_fund_name);
		View backView = hasViews.findViewById(R.id.btn_title_left);
		if (backView != null) {
			backView.setOnClickListener(new SaveResultSuccessBackListener(this));
		}
		View titleView = hasViews.findViewById(R.id.rl_title_right);
		if (titleView != null) {
			titleView.setOnClickListener(new SaveResultSuccessCloseListener(this));
		}
		// layout_bottom, bound to autoLayout above, also takes the third click listener.
		View extraInfoView = hasViews.findViewById(R.id.layout_bottom);
		if (extraInfoView != null) {
			extraInfoView.setOnClickListener(new SaveResultSuccessNextListener(this));
		}
		bindResult();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters: swap in the notifier, register, run super.onCreate, restore the
		// previous notifier, then call setContentView, which triggers onViewChanged.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.notifier);
		registerNotifier(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_save_result_success);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Each overload notifies after inflating, so another setContentView call rebinds the
		// fields and runs bindResult again.
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

}
