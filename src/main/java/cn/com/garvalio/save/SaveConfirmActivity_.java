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

/**
 * Binds SaveConfirmActivity's views, posts its result callbacks to the main thread and wraps its
 * submit calls in tasks.
 */
public final class SaveConfirmActivity_ extends SaveConfirmActivity
		implements a.a.a.a.a_2, a.a.a.a.b {
	private final a.a.a.a.c notifier = new a.a.a.a.c();
	/**
	 * Main-looper handler, so result handling runs on the UI thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public static SaveConfirmIntentBuilder intentBuilder(Context context) {
		return new SaveConfirmIntentBuilder(context);
	}

	private void registerNotifier(Bundle bundle) {
		a.a.a.a.c.a((a.a.a.a.b) this);
	}

	// 供后台任务和主线程回调调用父类实现
	static void callSuperSubmitAutoSave(SaveConfirmActivity_ activity) {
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

	@Override
	public void a(a.a.a.a.a_2 hasViews) {
		userNameText = (TextView) hasViews.findViewById(R.id.customer_label);
		helpRow = (LinearLayout) hasViews.findViewById(R.id.extra_info_row);
		fundNameText = (TextView) hasViews.findViewById(R.id.fund_name_text);
		backButton = (ImageButton) hasViews.findViewById(R.id.back_btn);
		bankLogo = (ImageView) hasViews.findViewById(R.id.bank_arrow);
		rootRow = (RelativeLayout) hasViews.findViewById(R.id.title);
		saveInDateText = (TextView) hasViews
				.findViewById(R.id.save_in_month_text);
		dayArrow = (ImageView) hasViews.findViewById(R.id.day_arrow);
		headerIcon = (ImageView) hasViews.findViewById(R.id.save_header_icon);
		poundageText = (TextView) hasViews.findViewById(R.id.fee_label);
		helpText = (TextView) hasViews.findViewById(R.id.help_label);
		customerAccountText = (TextView) hasViews
				.findViewById(R.id.customer_account_text);
		sumText = (TextView) hasViews.findViewById(R.id.bank_label);
		dayRow = (LinearLayout) hasViews.findViewById(R.id.sum_row);
		titleText = (TextView) hasViews.findViewById(R.id.title_back_label);
		bankCardText = (TextView) hasViews.findViewById(R.id.bank_account_text);
		View backView = hasViews.findViewById(R.id.back_btn);
		if (backView != null) {
			backView.setOnClickListener(new SaveConfirmButtonClickListener(this));
		}
		View titleView = hasViews.findViewById(R.id.title);
		if (titleView != null) {
			titleView.setOnClickListener(new SaveConfirmBackClickListener(this));
		}
		View refreshView = hasViews.findViewById(R.id.refresh_btn);
		if (refreshView != null) {
			refreshView.setOnClickListener(new SaveConfirmShareClickListener(this));
		}
		View extraInfoView = hasViews.findViewById(R.id.extra_info_row);
		if (extraInfoView != null) {
			extraInfoView.setOnClickListener(new SaveConfirmCallClickListener(this));
		}
		// loadOrderInfo runs after every field and listener above is bound.
		loadOrderInfo();
	}

	@Override
	public void handleSaveResult(final String response) {
		// Response handling is moved to the main thread rather than running on the caller's
		// thread.
		mainHandler.post(new SaveConfirmLoadRunnable(this, response));
	}

	@Override
	public void handleApplyResponse(final String response) {
		mainHandler.post(new SaveConfirmRetryRunnable(this, response));
	}

	@Override
	public void submitManualSave() {
		// Manual and automatic saves each go into their own task, built with an empty id and
		// serial and zero delay.
		a.a.a.a_2.a(new SaveConfirmTaskB(this, "", 0, ""));
	}

	@Override
	public void submitAutoSave() {
		a.a.a.a_2.a(new SaveConfirmTaskA(this, "", 0, ""));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous value is restored right after super.onCreate, so the swap covers only
		// registration.
		final a.a.a.a.c previousNotifier = a.a.a.a.c
				.a(this.notifier);
		registerNotifier(savedInstanceState);
		super.onCreate(savedInstanceState);
		a.a.a.a.c.a(previousNotifier);
		// The layout is set after the restore, and the overrides below then pass this activity to
		// its notifier.
		setContentView(R.layout.activity_save_confirm);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.a((a.a.a.a.a_2) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.a((a.a.a.a.a_2) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.a((a.a.a.a.a_2) this);
	}

	/**
	 * These call super so the overrides above do not post or queue the same work again.
	 */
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
