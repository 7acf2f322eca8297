package cn.com.garvalio.home;

import android.view.View;

/**
 * Sends the click to onViewClick along with the row view.
 */
class HomeRowClickListener implements View.OnClickListener {
	final HomeActivity_ activity;
	HomeRowClickListener(HomeActivity_ homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(
				v);
	}
}
