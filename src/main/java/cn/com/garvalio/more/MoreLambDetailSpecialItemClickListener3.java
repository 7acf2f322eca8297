/*
 * Forwards every click to MoreLambDetailSpecialActivity_.handleClick, leaving the choice of action
 * to that method's view-id switch.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreLambDetailSpecialItemClickListener3 implements View.OnClickListener {

	final MoreLambDetailSpecialActivity_ activity;

	MoreLambDetailSpecialItemClickListener3(MoreLambDetailSpecialActivity_ activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}

}
