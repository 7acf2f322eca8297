/*
 * Sends clicks to the strategy activity's onViewClick, which chooses the action from the view id.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategySecondClickListener implements View.OnClickListener {

	final StrategyActivity_ activity;

	StrategySecondClickListener(StrategyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
