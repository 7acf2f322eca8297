package cn.com.garvalio.home;

import android.view.View;

/**
 * Hands menu clicks to handleClick with the view that was clicked.
 */
class HomeMenuClickListener implements View.OnClickListener {
	final HomeActivity_ activity;
	HomeMenuClickListener(HomeActivity_ homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.handleClick(
				v);
	}
}
