package cn.com.garvalio.home;

import android.view.View;

/**
 * Passes tab clicks to handleClick with the source view.
 */
class HomeTabClickListener implements View.OnClickListener {
	final HomeActivity_ activity;
	HomeTabClickListener(HomeActivity_ homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.handleClick(
				v);
	}
}
