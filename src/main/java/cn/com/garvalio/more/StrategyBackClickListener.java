/*
 * Forwards clicks to the strategy activity's onViewClick, where the back button id finishes the
 * screen.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategyBackClickListener implements View.OnClickListener {

	final StrategyActivity_ activity;

	StrategyBackClickListener(StrategyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
