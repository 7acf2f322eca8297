/*
 * Forwards title-bar clicks to the recommended-app activity's onViewClick, where the back button
 * id finishes the screen.
 */
package cn.com.garvalio.more;

import android.view.View;

class RecommendedAppClickListener implements View.OnClickListener {

	final RecommendedAppActivity_ activity;

	RecommendedAppClickListener(RecommendedAppActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
