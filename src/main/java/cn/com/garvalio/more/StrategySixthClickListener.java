/*
 * Passes clicks to the strategy activity's onViewClick, where the clicked view's id selects the
 * action.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategySixthClickListener implements View.OnClickListener {

	final StrategyActivity_ activity;

	StrategySixthClickListener(StrategyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
