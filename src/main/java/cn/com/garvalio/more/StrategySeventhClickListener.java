/*
 * Forwards clicks to the strategy activity's onViewClick, which picks a help page or action by
 * view id.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategySeventhClickListener implements View.OnClickListener {

	final StrategyActivity_ activity;

	StrategySeventhClickListener(StrategyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
