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
 * Result screen with view binding only; unlike the save screens it has no background or UI-thread
 * callbacks.
 */
public final class SaveResultFailActivity_ extends
		BaseSaveResultFailActivity implements a.a.a.a.a_2, a.a.a.a.b {
	private final a.a.a.a.c notifier = new a.a.a.a.c();

	public static SaveResultFailIntentBuilder intentBuilder(Context context) {
		return new SaveResultFailIntentBuilder(context);
	}

	private void registerNotifier(Bundle bundle) {
		a.a.a.a.c.a((a.a.a.a.b) this);
	}

	@Override
	public void a(a.a.a.a.a_2 hasViews) {
		messageText = (TextView) hasViews.findViewById(R.id.note_text);
		closeButton = (ImageButton) hasViews.findViewById(R.id.back_btn);
		titleText = (TextView) hasViews.findViewById(R.id.title_back_label);
		resultIcon = (ImageView) hasViews.findViewById(R.id.save_header_icon);
		buttonLayout = (LinearLayout) hasViews
				.findViewById(R.id.extra_info_row);
		doneText = (TextView) hasViews.findViewById(R.id.customer_label);
		statusText = (TextView) hasViews.findViewById(R.id.save_status_text);
		backLayout = (RelativeLayout) hasViews.findViewById(R.id.title);
		sumText = (TextView) hasViews.findViewById(R.id.help_label);
		View backView = hasViews.findViewById(R.id.back_btn);
		if (backView != null) {
			backView.setOnClickListener(new SaveResultFailBackListener(this));
		}
		View titleView = hasViews.findViewById(R.id.title);
		if (titleView != null) {
			titleView.setOnClickListener(new SaveResultFailCloseListener(this));
		}
		View refreshView = hasViews.findViewById(R.id.refresh_btn);
		if (refreshView != null) {
			refreshView.setOnClickListener(new SaveResultFailNextListener(this));
		}
		View extraInfoView = hasViews.findViewById(R.id.extra_info_row);
		if (extraInfoView != null) {
			extraInfoView.setOnClickListener(new SaveResultFailCallListener(this));
		}
		// bindResult runs after the views and listeners are in place.
		bindResult();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous value is restored after super.onCreate, so the swap spans only
		// registration.
		final a.a.a.a.c previousNotifier = a.a.a.a.c
				.a(this.notifier);
		registerNotifier(savedInstanceState);
		super.onCreate(savedInstanceState);
		a.a.a.a.c.a(previousNotifier);
		// Set after the restore; the overrides then give this activity to its notifier.
		setContentView(R.layout.activity_save_result_fail);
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
