/*
 * Forwards every click to MoreLambDetailSpecialActivity_.handleClick, whose switch on the view id
 * decides the resulting action.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreLambDetailSpecialItemClickListener implements View.OnClickListener {

	final MoreLambDetailSpecialActivity_ activity;

	MoreLambDetailSpecialItemClickListener(MoreLambDetailSpecialActivity_ activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}

}
