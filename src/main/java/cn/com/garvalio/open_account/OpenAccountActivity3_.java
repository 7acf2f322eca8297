/*
 * Attaches OpenAccountStartActivity to its layout without any background work. onCreate registers
 * this activity on a private notifier around the superclass setup, restores the previous notifier
 * and sets the layout. Each setContentView overload then fires onViewChanged, which binds the
 * title and result widgets, attaches the two click listeners and calls setupViews.
 */
package cn.com.garvalio.open_account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

/**
 * Binds OpenAccountStartActivity's views and listeners once a content view is set.
 */
public final class OpenAccountActivity3_ extends OpenAccountStartActivity implements HasViews, OnViewChangedListener {
	/**
	 * Holds only this activity as listener, so notifications from it rebind this screen alone.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	/**
	 * Builds an OpenAccountActivity3Launcher for the given context; nothing is started by this
	 * call.
	 */
	public static OpenAccountActivity3Launcher intent(Context context) {
		return new OpenAccountActivity3Launcher(context);
	}

	private void init(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		headerImage = (ImageView) hasViews.findViewById(R.id.iv_title_right);
		backButton = (ImageButton) hasViews.findViewById(R.id.btn_title_left);
		titleText = (TextView) hasViews.findViewById(R.id.tv_title);
		rightText = (TextView) hasViews.findViewById(R.id.tv_right);
		tipLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_title_right);
		statusImage = (ImageView) hasViews.findViewById(R.id.iv_open_result);
		tipText = (TextView) hasViews.findViewById(R.id.tv_open_result);
		nextButton = (Button) hasViews.findViewById(R.id.btn_open_result);
		// The result button is fetched twice, once as a typed field and once as a View for its
		// listener. A missing id skips the listener rather than throwing.
		View nextView = hasViews.findViewById(R.id.btn_open_result);
		if (nextView != null) {
			nextView.setOnClickListener(new OpenAccountActivity3ClickListener(this));
		}
		View backView = hasViews.findViewById(R.id.btn_title_left);
		if (backView != null) {
			backView.setOnClickListener(new OpenAccountActivity3ViewListener(this));
		}
		// Runs after binding, so setupViews can rely on the fields above. It runs again on any
		// later setContentView.
		setupViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		init(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_open_account3);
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
