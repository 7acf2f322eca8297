/*
 * Subclass of BaseTocashRequestActivity that binds the request screen's views and click handling.
 * onCreate makes this instance's notifier current while it registers itself and runs
 * super.onCreate, restores the previous notifier, then loads activity_tocash_request. Each
 * setContentView overload fires the notifier. onViewChanged then assigns the fields, attaches
 * listeners to five views and finally calls initView, so the superclass sees bound views.
 */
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

public final class TocashRequestActivity_ extends BaseTocashRequestActivity implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	public static TocashRequestIntentBuilder createIntentBuilder(Context context) {
		return new TocashRequestIntentBuilder(context);
	}

	private void attachInjector(Bundle savedInstanceState) {
		// Registers on the notifier that onCreate has just made current, which is this instance's
		// viewInjector.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		// Fields follow the layout ids, not their names: backButton holds the iv_title_right
		// image, bankSectionLayout is rl_title_right, and closeButton is btn_title_left.
		this.amountInput = (EditText) finder.findViewById(R.id.et_tocash_count_money);
		this.bankLogoView = (ImageView) finder.findViewById(R.id.iv_tocash_bank_icon);
		this.amountSectionLayout = (RelativeLayout) finder.findViewById(R.id.tocash_fund_amount_row);
		this.remainShareView = (TextView) finder.findViewById(R.id.tv_usable_sum);
		this.backButton = (ImageView) finder.findViewById(R.id.iv_title_right);
		this.bankNameView = (TextView) finder.findViewById(R.id.tv_tocash_bank_name);
		this.rulesView = (TextView) finder.findViewById(R.id.tocash_fundshare_rule);
		this.agreementView = (TextView) finder.findViewById(R.id.agreement_text);
		this.maxLimitLayout = (LinearLayout) finder.findViewById(R.id.ll_tocash_request_tips);
		this.bankSectionLayout = (RelativeLayout) finder.findViewById(R.id.rl_title_right);
		this.titleView = (TextView) finder.findViewById(R.id.tv_title);
		this.closeButton = (ImageButton) finder.findViewById(R.id.btn_title_left);
		this.userNameView = (TextView) finder.findViewById(R.id.tv_right);
		this.cashModeRowLayout = (LinearLayout) finder.findViewById(R.id.layout_bottom);
		this.accountInfoView = (TextView) finder.findViewById(R.id.tv_tel);
		this.submitButton = (Button) finder.findViewById(R.id.btn_tocash_request);
		this.cashModeSpinner = (Spinner) finder.findViewById(R.id.spinner_tocash_method);
		this.bankNameRowLayout = (RelativeLayout) finder.findViewById(R.id.rl_tocash_bank_select);
		// agreeCheckBox is bound as an ImageView, so it has no checked state of its own; taps on
		// it go to TocashRequestClickListener below.
		this.agreeCheckBox = (ImageView) finder.findViewById(R.id.tocash_fundshare_agreement_cbox);
		// Each listener is attached only when its view exists, so a layout missing one of these
		// ids skips it without failing.
		View view = finder.findViewById(R.id.btn_tocash_request);
		if (view != null) {
			view.setOnClickListener(new ActivityClickListener(this));
		}
		View btnTitleLeft = finder.findViewById(R.id.btn_title_left);
		if (btnTitleLeft != null) {
			btnTitleLeft.setOnClickListener(new ActivityClickListenerTwo(this));
		}
		View rlTitleRight = finder.findViewById(R.id.rl_title_right);
		if (rlTitleRight != null) {
			rlTitleRight.setOnClickListener(new ActivityClickListenerThree(this));
		}
		View layoutBottom = finder.findViewById(R.id.layout_bottom);
		if (layoutBottom != null) {
			layoutBottom.setOnClickListener(new ActivityClickListenerFour(this));
		}
		View tocashFundshareAgreementCbox = finder.findViewById(R.id.tocash_fundshare_agreement_cbox);
		if (tocashFundshareAgreementCbox != null) {
			tocashFundshareAgreementCbox.setOnClickListener(new TocashRequestClickListener(this));
		}
		// Called last so it sees every bound field, and again after any later setContentView call.
		initView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap makes viewInjector current only during registration and super.onCreate; binding
		// then happens when setContentView fires viewInjector directly.
		OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
		attachInjector(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousViewInjector);
		setContentView(R.layout.activity_tocash_request);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Fires only after the superclass has installed the content, so the lookups in
		// onViewChanged can find the new views.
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
