/*
 * Forwards clicks to the strategy activity's onViewClick, which decides what to open from the view
 * id.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategyThirdClickListener implements View.OnClickListener {

	final StrategyActivity_ activity;

	StrategyThirdClickListener(StrategyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
