package cn.com.garvalio.home;

import android.view.View;

/**
 * Routes card clicks to handleClick, passing the clicked view.
 */
class HomeCardClickListener implements View.OnClickListener {
	final HomeActivity_ activity;
	HomeCardClickListener(HomeActivity_ homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.handleClick(
				v);
	}
}
