/*
 * Forwards every click to the activity's handleClick, leaving the choice of action to its view-id
 * switch.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreLambDetailItemClickListener3 implements View.OnClickListener {

	final MoreLambDetailActivity_ activity;

	MoreLambDetailItemClickListener3(MoreLambDetailActivity_ activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}

}
