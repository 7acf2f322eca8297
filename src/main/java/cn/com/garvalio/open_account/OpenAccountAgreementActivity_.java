/*
 * Ties OpenAccountAgreementsActivity to its layout. onCreate registers this activity on a private
 * notifier around the superclass setup, restores the previous one and sets the layout. Every
 * setContentView overload then fires onViewChanged, which binds the header widgets and three
 * agreement text views, gives each text view and the back button its own click listener, and calls
 * setupViews.
 */
package cn.com.garvalio.open_account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

/**
 * Binds OpenAccountAgreementsActivity's views and listeners once a content view is set.
 */
public final class OpenAccountAgreementActivity_ extends OpenAccountAgreementsActivity implements HasViews, OnViewChangedListener {
	/**
	 * Per-instance notifier carrying only this activity's onViewChanged.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Assigned straight from findViewById, so any id missing from the layout leaves its field
		// null.
		headerImage = (ImageView) hasViews.findViewById(R.id.iv_title_right);
		backButton = (ImageButton) hasViews.findViewById(R.id.btn_title_left);
		titleText = (TextView) hasViews.findViewById(R.id.tv_title);
		rightText = (TextView) hasViews.findViewById(R.id.tv_right);
		contentLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_title_right);
		agreementOne = (TextView) hasViews.findViewById(R.id.tv_tip1);
		agreementTwo = (TextView) hasViews.findViewById(R.id.tv_tip2);
		agreementThree = (TextView) hasViews.findViewById(R.id.tv_tip3);
		// Each clickable view gets its listener only if present, and the three agreement texts get
		// distinct listener classes.
		View oneView = hasViews.findViewById(R.id.tv_tip1);
		if (oneView != null) {
			oneView.setOnClickListener(new AgreementFirstClickListener(this));
		}
		View twoView = hasViews.findViewById(R.id.tv_tip2);
		if (twoView != null) {
			twoView.setOnClickListener(new AgreementSecondClickListener(this));
		}
		View threeView = hasViews.findViewById(R.id.tv_tip3);
		if (threeView != null) {
			threeView.setOnClickListener(new AgreementThirdClickListener(this));
		}
		View backView = hasViews.findViewById(R.id.btn_title_left);
		if (backView != null) {
			backView.setOnClickListener(new AgreementFourthClickListener(this));
		}
		// Called once every field and listener is set. A later setContentView repeats the whole
		// binding.
		setupViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Keeps the old notifier so it can be restored once super.onCreate has run with this one
		// current.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_open_account_agreement);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier.notifyViewChanged(this);
	}
}
