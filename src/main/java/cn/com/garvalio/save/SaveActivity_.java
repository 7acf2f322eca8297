/*
 * Connects SaveActivity to its layout and threads. onCreate installs this instance's notifier
 * around super.onCreate, then sets activity_save. That triggers onViewChanged, which binds views,
 * attaches click and check listeners and calls initViews. loadPrepareOrder, openBankCardDeduct and
 * checkBankSupport run as BackgroundExecutor tasks, and the three result handlers are posted to
 * the main looper. The static callSuper helpers expose the superclass versions of those methods to
 * the tasks and runnables.
 */
package cn.com.garvalio.save;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garvalio.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import cn.com.garvalio.view.SaveBannerPager;

public final class SaveActivity_ extends SaveActivity implements
		HasViews, OnViewChangedListener {
	/**
	 * Collects this activity as a view listener. onCreate makes it the current notifier, so
	 * registerNotifier attaches to it.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper, so posted result runnables run on the UI thread whichever thread
	 * delivers the response.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Entry point for callers building an intent to this screen.
	 */
	public static SaveActivityLauncher intentBuilder(Context context) {
		return new SaveActivityLauncher(context);
	}

	/**
	 * Registers with whichever notifier is current, so it must run between the two replaceNotifier
	 * calls in onCreate; the bundle is not read.
	 */
	private void registerNotifier(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	// 供后台任务和主线程回调调用父类实现
	static void callSuperOpenBankCardDeduct(SaveActivity_ activity) {
		// Each static helper calls a private super* wrapper, because code outside this instance
		// cannot invoke super on it.
		activity.superOpenBankCardDeduct();
	}

	static void callSuperOnSupportCheckResult(SaveActivity_ activity, String response) {
		activity.superOnSupportCheckResult(response);
	}

	static void callSuperCheckBankSupport(SaveActivity_ activity) {
		activity.superCheckBankSupport();
	}

	static void callSuperOnOpenBankCardResult(SaveActivity_ activity, String response) {
		activity.superOnOpenBankCardResult(response);
	}

	static void callSuperLoadPrepareOrder(SaveActivity_ activity) {
		activity.superLoadPrepareOrder();
	}

	static void callSuperParseOrderResponse(SaveActivity_ activity, String response) {
		activity.superParseOrderResponse(response);
	}

	/**
	 * Runs each time a content view is set. Fields are looked up first, then listeners, then
	 * initViews, so initViews sees the bound views. An id missing from the layout leaves its field
	 * null, and the null checks skip that view's listener.
	 */
	@Override
	public void onViewChanged(HasViews hasViews) {
		amountLabel = (TextView) hasViews.findViewById(R.id.tv_save_in_sum_tip);
		titleText = (TextView) hasViews.findViewById(R.id.tv_title);
		bankLabel = (TextView) hasViews.findViewById(R.id.tv_pay_channel);
		extraLayout = (LinearLayout) hasViews.findViewById(R.id.layout_bottom);
		contentLayout = (LinearLayout) hasViews
				.findViewById(R.id.ll_save_in_qudao);
		lumpSumButton = (Button) hasViews.findViewById(R.id.btn_manual_save_in);
		bannerImage = (ImageView) hasViews.findViewById(R.id.iv_title_right);
		infoText = (TextView) hasViews.findViewById(R.id.tv_save_in_sum);
		regularLayout = (LinearLayout) hasViews.findViewById(R.id.ll_protocol);
		periodicButton = (Button) hasViews.findViewById(R.id.btn_auto_save_in);
		sumIcon = (ImageView) hasViews.findViewById(R.id.iv_save_in_date_divider);
		bankSpinner = (Spinner) hasViews.findViewById(R.id.spinner_source);
		customerNameText = (TextView) hasViews.findViewById(R.id.tv_right);
		agreementCheck = (CheckBox) hasViews.findViewById(R.id.cb_protocol);
		accountText = (TextView) hasViews.findViewById(R.id.tv_tel);
		arrowIcon = (ImageView) hasViews.findViewById(R.id.iv_bank_icon);
		bannerPager = (SaveBannerPager) hasViews.findViewById(R.id.save_pager);
		sumLayout = (LinearLayout) hasViews.findViewById(R.id.ll_save_in_date);
		backButton = (ImageButton) hasViews.findViewById(R.id.btn_title_left);
		toolbarLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_title_right);
		feeText = (TextView) hasViews.findViewById(R.id.tv_poundage);
		dayOfMonthSpinner = (Spinner) hasViews.findViewById(R.id.spinner_save_in_date);
		tipsText = (TextView) hasViews.findViewById(R.id.tv_tip);
		// This is the same btn_title_left view bound to backButton above, fetched again as a plain
		// View for the listener.
		View backView = hasViews.findViewById(R.id.btn_title_left);
		if (backView != null) {
			backView.setOnClickListener(new SaveClickListener(this));
		}
		View titleView = hasViews.findViewById(R.id.rl_title_right);
		if (titleView != null) {
			titleView.setOnClickListener(new SaveClickListener6(this));
		}
		View sumButtonView = hasViews.findViewById(R.id.btn_manual_save_in);
		if (sumButtonView != null) {
			sumButtonView.setOnClickListener(new SaveClickListener7(this));
		}
		View dayButtonView = hasViews.findViewById(R.id.btn_auto_save_in);
		if (dayButtonView != null) {
			dayButtonView.setOnClickListener(new SaveClickListener8(this));
		}
		View refreshView = hasViews.findViewById(R.id.btn_save_in);
		if (refreshView != null) {
			refreshView.setOnClickListener(new SaveClickListener9(this));
		}
		View extraInfoView = hasViews.findViewById(R.id.layout_bottom);
		if (extraInfoView != null) {
			extraInfoView.setOnClickListener(new SaveClickListener10(this));
		}
		View readmeView = hasViews.findViewById(R.id.tv_protocol);
		if (readmeView != null) {
			readmeView.setOnClickListener(new SaveClickListener11(this));
		}
		// cb_protocol is bound twice: as agreementCheck and here as a CompoundButton for the
		// checked-change listener.
		CompoundButton readmeStatusButton = (CompoundButton) hasViews.findViewById(R.id.cb_protocol);
		if (readmeStatusButton != null) {
			readmeStatusButton.setOnCheckedChangeListener(new SaveCheckedChangeListener(this));
		}
		initViews();
	}

	@Override
	public void parseOrderResponse(String response) {
		// Only posts the response to the main thread in a SaveOrderResponseRunnable; no parsing
		// happens in this call.
		mainHandler.post(new SaveOrderResponseRunnable(this, response));
	}

	@Override
	public void onOpenBankCardResult(final String response) {
		// Same hand-off as parseOrderResponse, for the bank card opening result.
		mainHandler.post(new SaveOpenBankCardResultRunnable(this, response));
	}

	@Override
	public void onSupportCheckResult(final String response) {
		mainHandler.post(new SaveSupportCheckRunnable(this, response));
	}

	@Override
	public void loadPrepareOrder() {
		// The work goes into SaveLoadPrepareOrderTask, built with an empty id, zero delay and empty serial,
		// instead of running inline.
		BackgroundExecutor.execute(new SaveLoadPrepareOrderTask(this, "", 0, ""));
	}

	@Override
	public void openBankCardDeduct() {
		// Like loadPrepareOrder, this runs in a SaveOpenBankCardDeductTask on BackgroundExecutor
		// and returns at once.
		BackgroundExecutor.execute(new SaveOpenBankCardDeductTask(this, "", 0, ""));
	}

	@Override
	public void checkBankSupport() {
		BackgroundExecutor.execute(new SaveCheckBankSupportTask(this, "", 0, ""));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swaps in this activity's notifier so registerNotifier attaches to it, and restores the
		// previous one after super.onCreate. setContentView comes last, so its notification
		// reaches onViewChanged after the superclass has set up.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.notifier);
		registerNotifier(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_save);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Every setContentView overload notifies after inflating, so each call rebinds all fields
		// and runs initViews again.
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

	/**
	 * These private wrappers are the only route from the static helpers to the superclass methods,
	 * because the public names are overridden here to change threads.
	 */
	private void superOpenBankCardDeduct() {
		super.openBankCardDeduct();
	}

	private void superOnSupportCheckResult(String response) {
		super.onSupportCheckResult(response);
	}

	private void superCheckBankSupport() {
		super.checkBankSupport();
	}

	private void superOnOpenBankCardResult(String response) {
		super.onOpenBankCardResult(response);
	}

	private void superLoadPrepareOrder() {
		super.loadPrepareOrder();
	}

	private void superParseOrderResponse(String response) {
		super.parseOrderResponse(response);
	}

}
