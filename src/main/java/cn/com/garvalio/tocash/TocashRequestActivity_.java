package cn.com.garvalio.tocash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

/**
 * Subclass of BaseTocashRequestActivity that binds the request form's fields and click handlers
 * from the layout.
 */
public final class TocashRequestActivity_ extends BaseTocashRequestActivity implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	public static TocashRequestIntentBuilder createIntentBuilder(Context context) {
		return new TocashRequestIntentBuilder(context);
	}

	/**
	 * Registers with whichever notifier is current. onCreate makes that this activity's own
	 * notifier.
	 */
	private void attachInjector(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		this.amountInput = (EditText) finder.findViewById(R.id.tocash_amount_input);
		this.bankLogoView = (ImageView) finder.findViewById(R.id.tocash_fund_bank_icon);
		this.amountSectionLayout = (RelativeLayout) finder.findViewById(R.id.tocash_fund_amount_row);
		this.remainShareView = (TextView) finder.findViewById(R.id.tocash_fund_remain_hint);
		this.backButton = (ImageView) finder.findViewById(R.id.tocash_user_arrow);
		this.bankNameView = (TextView) finder.findViewById(R.id.tocash_fund_bank_name);
		this.rulesView = (TextView) finder.findViewById(R.id.tocash_fundshare_rule);
		this.agreementView = (TextView) finder.findViewById(R.id.agreement_text);
		this.maxLimitLayout = (LinearLayout) finder.findViewById(R.id.tocash_bank_max_row);
		this.bankSectionLayout = (RelativeLayout) finder.findViewById(R.id.tocash_user_row);
		this.titleView = (TextView) finder.findViewById(R.id.tocash_head_title);
		this.closeButton = (ImageButton) finder.findViewById(R.id.tocash_head_close_button);
		this.userNameView = (TextView) finder.findViewById(R.id.tocash_user_name);
		this.cashModeRowLayout = (LinearLayout) finder.findViewById(R.id.tocash_account_row);
		this.accountInfoView = (TextView) finder.findViewById(R.id.tocash_account_id);
		this.submitButton = (Button) finder.findViewById(R.id.tocash_submit_button);
		this.cashModeSpinner = (Spinner) finder.findViewById(R.id.tocash_cashmode_spinner);
		this.bankNameRowLayout = (RelativeLayout) finder.findViewById(R.id.tocash_fund_bank_row);
		// agreeCheckBox is an ImageView. Its checked state comes only from the click handler
		// attached below.
		this.agreeCheckBox = (ImageView) finder.findViewById(R.id.tocash_fundshare_agreement_cbox);
		// Listeners go only on views found in the layout, so a layout without one of these ids
		// skips that handler.
		View view = finder.findViewById(R.id.tocash_submit_button);
		if (view != null) {
			view.setOnClickListener(new RequestSubmitClickListener(this));
		}
		View view2 = finder.findViewById(R.id.tocash_head_close_button);
		if (view2 != null) {
			view2.setOnClickListener(new RequestCloseClickListener(this));
		}
		View view3 = finder.findViewById(R.id.tocash_user_row);
		if (view3 != null) {
			view3.setOnClickListener(new RequestUserRowClickListener(this));
		}
		View view4 = finder.findViewById(R.id.tocash_account_row);
		if (view4 != null) {
			view4.setOnClickListener(new RequestAccountRowClickListener(this));
		}
		View view5 = finder.findViewById(R.id.tocash_fundshare_agreement_cbox);
		if (view5 != null) {
			view5.setOnClickListener(new RequestAgreementClickListener(this));
		}
		initView();
	}

	/**
	 * The swap around super.onCreate keeps registration on this activity's own notifier. The
	 * previous one is restored afterwards so other activities are unaffected. setContentView then
	 * triggers binding.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
		attachInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewInjector);
		setContentView((int) R.layout.tocash_request_activity);
	}

	/**
	 * Each overload notifies after the view is set, so the bound fields always match the current
	 * layout.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		this.viewInjector.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.viewInjector.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.viewInjector.notifyViewChanged((HasViews) this);
	}
}
