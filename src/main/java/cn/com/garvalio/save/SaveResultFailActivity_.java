/*
 * Binds the failure result screen to activity_save_result_fail. onCreate wraps super.onCreate with
 * this instance's notifier, then sets the layout. The resulting onViewChanged binds nine fields,
 * attaches click listeners to up to four views and calls bindResult. Nothing here is moved to
 * another thread.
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

public final class SaveResultFailActivity_ extends
		BaseSaveResultFailActivity implements HasViews, OnViewChangedListener {
	/**
	 * onCreate makes this notifier current, so registerNotifier attaches this activity to it.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	public static SaveResultFailIntentBuilder intentBuilder(Context context) {
		return new SaveResultFailIntentBuilder(context);
	}

	private void registerNotifier(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	/**
	 * Fields are bound first, then listeners, then bindResult, so bindResult reads views already
	 * bound. Ids missing from the layout leave their fields null and skip their listeners.
	 */
	@Override
	public void onViewChanged(HasViews hasViews) {
		messageText = (TextView) hasViews.findViewById(R.id.tv_save_result_bubbling_tip);
		closeButton = (ImageButton) hasViews.findViewById(R.id.btn_title_left);
		titleText = (TextView) hasViews.findViewById(R.id.tv_title);
		resultIcon = (ImageView) hasViews.findViewById(R.id.iv_title_right);
		buttonLayout = (LinearLayout) hasViews
				.findViewById(R.id.layout_bottom);
		doneText = (TextView) hasViews.findViewById(R.id.tv_right);
		statusText = (TextView) hasViews.findViewById(R.id.tv_save_result);
		backLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_title_right);
		sumText = (TextView) hasViews.findViewById(R.id.tv_tel);
		View backView = hasViews.findViewById(R.id.btn_title_left);
		if (backView != null) {
			backView.setOnClickListener(new SaveResultFailBackListener(this));
		}
		View titleView = hasViews.findViewById(R.id.rl_title_right);
		if (titleView != null) {
			titleView.setOnClickListener(new SaveResultFailCloseListener(this));
		}
		// btn_save_in gets a listener here but no field.
		View refreshView = hasViews.findViewById(R.id.btn_save_in);
		if (refreshView != null) {
			refreshView.setOnClickListener(new SaveResultFailNextListener(this));
		}
		View extraInfoView = hasViews.findViewById(R.id.layout_bottom);
		if (extraInfoView != null) {
			extraInfoView.setOnClickListener(new SaveResultFailCallListener(this));
		}
		bindResult();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is restored right after super.onCreate, before setContentView, and
		// the setContentView overrides notify this instance's own notifier.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.notifier);
		registerNotifier(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_save_result_fail);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Every overload notifies, so a later setContentView rebinds the fields and calls
		// bindResult again.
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
