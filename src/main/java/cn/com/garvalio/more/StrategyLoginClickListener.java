/*
 * Forwards clicks to the strategy activity's onViewClick, where the title-right id starts login or
 * asks about exiting.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategyLoginClickListener implements View.OnClickListener {

	final StrategyActivity_ activity;

	StrategyLoginClickListener(StrategyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
