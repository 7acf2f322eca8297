/*
 * Forwards clicks to the strategy activity's onViewClick, which maps the clicked view id to an
 * action.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategyFourthClickListener implements View.OnClickListener {

	final StrategyActivity_ activity;

	StrategyFourthClickListener(StrategyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
