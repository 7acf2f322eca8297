package cn.com.garvalio.home;

import android.view.View;

/**
 * Forwards the click to the shared handleClick, which receives the clicked view.
 */
class HomeItemClickListener implements View.OnClickListener {
	final HomeActivity_ activity;
	HomeItemClickListener(HomeActivity_ homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.handleClick(
				v);
	}
}
