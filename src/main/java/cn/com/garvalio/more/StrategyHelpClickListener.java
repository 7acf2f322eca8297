/*
 * Passes clicks on to the strategy activity's onViewClick, which dispatches on the clicked view's
 * id.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategyHelpClickListener implements View.OnClickListener {

	final StrategyActivity_ activity;

	StrategyHelpClickListener(StrategyActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
