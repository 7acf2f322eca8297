/*
 * Connects SaveConfirmActivity to activity_save_confirm and its threads, in the same shape as the
 * save screen. onCreate installs this instance's notifier around super.onCreate, then sets the
 * layout. That calls onViewChanged, which binds sixteen fields, attaches up to four click
 * listeners and calls loadOrderInfo. submitManualSave and submitAutoSave run as BackgroundExecutor
 * tasks, while handleSaveResult and handleApplyResponse are posted to the main looper. The static
 * callSuper helpers expose the superclass versions of those four methods.
 */
package cn.com.garvalio.save;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaveConfirmActivity_ extends SaveConfirmActivity
		implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
	/**
	 * Main-looper handler that moves result handling onto the UI thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public static SaveConfirmIntentBuilder intentBuilder(Context context) {
		return new SaveConfirmIntentBuilder(context);
	}

	private void registerNotifier(Bundle bundle) {
		// Must run while this instance's notifier is current, between the replaceNotifier calls in
		// onCreate.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	// 供后台任务和主线程回调调用父类实现
	static void callSuperSubmitAutoSave(SaveConfirmActivity_ activity) {
		// The static entry points call private super* wrappers, because the public methods are
		// overridden here to change threads.
		activity.superSubmitAutoSave();
	}

	static void callSuperHandleSaveResult(SaveConfirmActivity_ activity, String response) {
		activity.superHandleSaveResult(response);
	}

	static void callSuperSubmitManualSave(SaveConfirmActivity_ activity) {
		activity.superSubmitManualSave();
	}

	static void callSuperHandleApplyResponse(SaveConfirmActivity_ activity, String response) {
		activity.superHandleApplyResponse(response);
	}

	/**
	 * Fields are bound before listeners, and loadOrderInfo runs last so it sees them. A view id
	 * absent from the layout leaves its field null and skips its listener.
	 */
	@Override
	public void onViewChanged(HasViews hasViews) {
		userNameText = (TextView) hasViews.findViewById(R.id.tv_right);
		helpRow = (LinearLayout) hasViews.findViewById(R.id.layout_bottom);
		fundNameText = (TextView) hasViews.findViewById(R.id.tv_fund_name);
		backButton = (ImageButton) hasViews.findViewById(R.id.btn_title_left);
		bankLogo = (ImageView) hasViews.findViewById(R.id.iv_bank_icon);
		rootRow = (RelativeLayout) hasViews.findViewById(R.id.rl_title_right);
		saveInDateText = (TextView) hasViews
				.findViewById(R.id.tv_save_in_date);
		dayArrow = (ImageView) hasViews.findViewById(R.id.iv_di);
		headerIcon = (ImageView) hasViews.findViewById(R.id.iv_title_right);
		poundageText = (TextView) hasViews.findViewById(R.id.tv_poundage);
		helpText = (TextView) hasViews.findViewById(R.id.tv_tel);
		customerAccountText = (TextView) hasViews
				.findViewById(R.id.tv_source);
		sumText = (TextView) hasViews.findViewById(R.id.tv_save_in_sum);
		dayRow = (LinearLayout) hasViews.findViewById(R.id.ll_save_in_date);
		titleText = (TextView) hasViews.findViewById(R.id.tv_title);
		bankCardText = (TextView) hasViews.findViewById(R.id.tv_pay_account);
		View backView = hasViews.findViewById(R.id.btn_title_left);
		if (backView != null) {
			backView.setOnClickListener(new SaveConfirmButtonClickListener(this));
		}
		View titleView = hasViews.findViewById(R.id.rl_title_right);
		if (titleView != null) {
			titleView.setOnClickListener(new SaveConfirmBackClickListener(this));
		}
		// btn_save_in is not bound to a field; it is looked up only to attach the click listener.
		View refreshView = hasViews.findViewById(R.id.btn_save_in);
		if (refreshView != null) {
			refreshView.setOnClickListener(new SaveConfirmShareClickListener(this));
		}
		View extraInfoView = hasViews.findViewById(R.id.layout_bottom);
		if (extraInfoView != null) {
			extraInfoView.setOnClickListener(new SaveConfirmCallClickListener(this));
		}
		loadOrderInfo();
	}

	@Override
	public void handleSaveResult(final String response) {
		// Posts the response as a SaveConfirmSaveResultRunnable instead of handling it on the
		// calling thread.
		mainHandler.post(new SaveConfirmSaveResultRunnable(this, response));
	}

	@Override
	public void handleApplyResponse(final String response) {
		mainHandler.post(new SaveConfirmApplyResponseRunnable(this, response));
	}

	@Override
	public void submitManualSave() {
		// Queues a SaveConfirmManualSaveTask with an empty id, zero delay and an empty serial, and
		// returns immediately.
		BackgroundExecutor.execute(new SaveConfirmManualSaveTask(this, "", 0, ""));
	}

	@Override
	public void submitAutoSave() {
		BackgroundExecutor.execute(new SaveConfirmAutoSaveTask(this, "", 0, ""));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order is: swap in this notifier, register, super.onCreate, restore the previous
		// notifier, then setContentView, whose notification reaches onViewChanged.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.notifier);
		registerNotifier(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_save_confirm);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Each overload notifies after the superclass inflates, so any later call rebinds views
		// and calls loadOrderInfo again.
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

	private void superSubmitAutoSave() {
		super.submitAutoSave();
	}

	private void superHandleSaveResult(String response) {
		super.handleSaveResult(response);
	}

	private void superSubmitManualSave() {
		super.submitManualSave();
	}

	private void superHandleApplyResponse(String response) {
		super.handleApplyResponse(response);
	}

}
