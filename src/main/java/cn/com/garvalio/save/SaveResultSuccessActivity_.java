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

/**
 * Success result screen with view binding only. Unlike the failure screen, refresh_btn gets no
 * listener here.
 */
public final class SaveResultSuccessActivity_ extends
		BaseSaveResultSuccessActivity implements a.a.a.a.a_2, a.a.a.a.b {
	private final a.a.a.a.c notifier = new a.a.a.a.c();

	public static SaveResultSuccessIntentBuilder intentBuilder(Context context) {
		return new SaveResultSuccessIntentBuilder(context);
	}

	private void registerNotifier(Bundle bundle) {
		a.a.a.a.c.a((a.a.a.a.b) this);
	}

	@Override
	public void a(a.a.a.a.a_2 hasViews) {
		doneText = (TextView) hasViews.findViewById(R.id.customer_label);
		backLayout = (RelativeLayout) hasViews.findViewById(R.id.title);
		netValueText = (TextView) hasViews
				.findViewById(R.id.netvalue_first_text);
		dayText = (TextView) hasViews.findViewById(R.id.tips_label);
		noteText = (TextView) hasViews.findViewById(R.id.help_label);
		noteLayout = (LinearLayout) hasViews.findViewById(R.id.short_message);
		statusText = (TextView) hasViews.findViewById(R.id.save_status_text);
		autoLayout = (LinearLayout) hasViews.findViewById(R.id.extra_info_row);
		dateText = (TextView) hasViews.findViewById(R.id.date_first_text);
		closeButton = (ImageButton) hasViews.findViewById(R.id.back_btn);
		dateLayout = (LinearLayout) hasViews.findViewById(R.id.date_first_row);
		titleText = (TextView) hasViews.findViewById(R.id.title_back_label);
		dateValueText = (TextView) hasViews.findViewById(R.id.date_second_text);
		fundNameText = (TextView) hasViews.findViewById(R.id.bank_label);
		accountText = (TextView) hasViews.findViewById(R.id.anyway_account_top);
		dayOfMonthText = (TextView) hasViews
				.findViewById(R.id.save_every_month_text);
		customerAccountText = (TextView) hasViews
				.findViewById(R.id.customer_account_text);
		resultIcon = (ImageView) hasViews.findViewById(R.id.save_header_icon);
		amountLayout = (LinearLayout) hasViews.findViewById(R.id.second_day_row);
		noteTextView = (TextView) hasViews.findViewById(R.id.note_text);
		fundNameValueText = (TextView) hasViews
				.findViewById(R.id.fund_name_text);
		View backView = hasViews.findViewById(R.id.back_btn);
		if (backView != null) {
			backView.setOnClickListener(new SaveResultSuccessBackListener(this));
		}
		View titleView = hasViews.findViewById(R.id.title);
		if (titleView != null) {
			titleView.setOnClickListener(new SaveResultSuccessCloseListener(this));
		}
		View extraInfoView = hasViews.findViewById(R.id.extra_info_row);
		if (extraInfoView != null) {
			extraInfoView.setOnClickListener(new SaveResultSuccessNextListener(this));
		}
		// bindResult runs last so every field above is assigned.
		bindResult();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous value is put back after super.onCreate, so the swap covers only
		// registration.
		final a.a.a.a.c previousNotifier = a.a.a.a.c
				.a(this.notifier);
		registerNotifier(savedInstanceState);
		super.onCreate(savedInstanceState);
		a.a.a.a.c.a(previousNotifier);
		// Set after the restore; the overrides then pass this activity to its notifier.
		setContentView(R.layout.activity_save_result_success);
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

}
