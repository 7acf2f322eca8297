/*
 * Passes clicks to the strategy activity's onViewClick, which picks the action from the clicked
 * view's id.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategyEighthClickListener implements View.OnClickListener {

	final StrategyActivity_ activity;

	StrategyEighthClickListener(StrategyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
