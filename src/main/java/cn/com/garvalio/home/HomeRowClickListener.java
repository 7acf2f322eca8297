package cn.com.garvalio.home;

import android.view.View;

/**
 * Sends the click to handleClick along with the row view.
 */
class HomeRowClickListener implements View.OnClickListener {
	final HomeActivity_ activity;
	HomeRowClickListener(HomeActivity_ homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.handleClick(
				v);
	}
}
