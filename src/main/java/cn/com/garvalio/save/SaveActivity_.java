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
import cn.com.garvalio.view.SaveBannerPager;

/**
 * Binds SaveActivity's views and listeners once a content view is set. Response callbacks are
 * posted to the main thread, and request methods are wrapped in task objects.
 */
public final class SaveActivity_ extends SaveActivity implements
		a.a.a.a.a_2, a.a.a.a.b {
	private final a.a.a.a.c notifier = new a.a.a.a.c();
	/**
	 * Bound to the main looper, so posted callbacks run on the UI thread whichever thread delivers
	 * the response.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public static SaveActivityLauncher intentBuilder(Context context) {
		return new SaveActivityLauncher(context);
	}

	private void registerNotifier(Bundle bundle) {
		a.a.a.a.c.a((a.a.a.a.b) this);
	}

	// 供后台任务和主线程回调调用父类实现
	static void callSuperOpenBankCardDeduct(SaveActivity_ activity) {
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

	@Override
	public void a(a.a.a.a.a_2 hasViews) {
		amountLabel = (TextView) hasViews.findViewById(R.id.amount_label);
		titleText = (TextView) hasViews.findViewById(R.id.title_back_label);
		bankLabel = (TextView) hasViews.findViewById(R.id.bank_label);
		extraLayout = (LinearLayout) hasViews.findViewById(R.id.extra_info_row);
		contentLayout = (LinearLayout) hasViews
				.findViewById(R.id.content_layout);
		lumpSumButton = (Button) hasViews.findViewById(R.id.sum_btn);
		bannerImage = (ImageView) hasViews.findViewById(R.id.save_header_icon);
		infoText = (TextView) hasViews.findViewById(R.id.info_label);
		regularLayout = (LinearLayout) hasViews.findViewById(R.id.day_row);
		periodicButton = (Button) hasViews.findViewById(R.id.day_btn);
		sumIcon = (ImageView) hasViews.findViewById(R.id.sum_arrow);
		bankSpinner = (Spinner) hasViews.findViewById(R.id.bank_bg);
		customerNameText = (TextView) hasViews.findViewById(R.id.customer_label);
		agreementCheck = (CheckBox) hasViews.findViewById(R.id.readme_status);
		accountText = (TextView) hasViews.findViewById(R.id.help_label);
		arrowIcon = (ImageView) hasViews.findViewById(R.id.bank_arrow);
		bannerPager = (SaveBannerPager) hasViews.findViewById(R.id.banner);
		sumLayout = (LinearLayout) hasViews.findViewById(R.id.sum_row);
		backButton = (ImageButton) hasViews.findViewById(R.id.back_btn);
		toolbarLayout = (RelativeLayout) hasViews.findViewById(R.id.title);
		feeText = (TextView) hasViews.findViewById(R.id.fee_label);
		dayOfMonthSpinner = (Spinner) hasViews.findViewById(R.id.day_bg);
		tipsText = (TextView) hasViews.findViewById(R.id.tips_label);
		View backView = hasViews.findViewById(R.id.back_btn);
		if (backView != null) {
			backView.setOnClickListener(new SaveClickListener(this));
		}
		View titleView = hasViews.findViewById(R.id.title);
		if (titleView != null) {
			titleView.setOnClickListener(new SaveClickListener6(this));
		}
		View sumButtonView = hasViews.findViewById(R.id.sum_btn);
		if (sumButtonView != null) {
			sumButtonView.setOnClickListener(new SaveClickListener7(this));
		}
		View dayButtonView = hasViews.findViewById(R.id.day_btn);
		if (dayButtonView != null) {
			dayButtonView.setOnClickListener(new SaveClickListener8(this));
		}
		View refreshView = hasViews.findViewById(R.id.refresh_btn);
		if (refreshView != null) {
			refreshView.setOnClickListener(new SaveClickListener9(this));
		}
		View extraInfoView = hasViews.findViewById(R.id.extra_info_row);
		if (extraInfoView != null) {
			extraInfoView.setOnClickListener(new SaveClickListener10(this));
		}
		View readmeView = hasViews.findViewById(R.id.readme_text);
		if (readmeView != null) {
			readmeView.setOnClickListener(new SaveClickListener11(this));
		}
		CompoundButton readmeStatusButton = (CompoundButton) hasViews.findViewById(R.id.readme_status);
		if (readmeStatusButton != null) {
			readmeStatusButton.setOnCheckedChangeListener(new SaveCheckedChangeListener(this));
		}
		// initViews runs last so that every field and listener above is already bound.
		initViews();
	}

	@Override
	public void parseOrderResponse(String response) {
		// The response is re-dispatched to the main thread instead of being handled on the
		// caller's thread.
		mainHandler.post(new SaveRunnable3(this, response));
	}

	@Override
	public void onOpenBankCardResult(final String response) {
		mainHandler.post(new SaveRunnable2(this, response));
	}

	@Override
	public void onSupportCheckResult(final String response) {
		mainHandler.post(new SaveRunnable(this, response));
	}

	@Override
	public void loadPrepareOrder() {
		// The work goes into SaveTask3, built with an empty id, zero delay and empty serial,
		// instead of running inline.
		a.a.a.a_2.a(new SaveTask3(this, "", 0, ""));
	}

	@Override
	public void openBankCardDeduct() {
		a.a.a.a_2.a(new SaveTask(this, "", 0, ""));
	}

	@Override
	public void checkBankSupport() {
		a.a.a.a_2.a(new SaveTask2(this, "", 0, ""));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		final a.a.a.a.c previousNotifier = a.a.a.a.c
				.a(this.notifier);
		registerNotifier(savedInstanceState);
		super.onCreate(savedInstanceState);
		a.a.a.a.c.a(previousNotifier);
		// This runs after the restore, so the overrides below give this activity to its own
		// notifier once the layout exists.
		setContentView(R.layout.activity_save);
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
	 * These call super, not the overrides. An override would post or queue the work again instead
	 * of doing it.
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
