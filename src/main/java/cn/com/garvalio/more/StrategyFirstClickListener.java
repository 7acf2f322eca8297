/*
 * Hands clicks to the strategy activity's onViewClick, where the view id decides which screen
 * opens.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategyFirstClickListener implements View.OnClickListener {

	final StrategyActivity_ activity;

	StrategyFirstClickListener(StrategyActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onViewClick(v);
	}

}
