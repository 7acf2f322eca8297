/*
 * Forwards clicks to the strategy activity's onViewClick, which selects the help page by view id.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategyFifthClickListener implements View.OnClickListener {

	final StrategyActivity_ activity;

	StrategyFifthClickListener(StrategyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
