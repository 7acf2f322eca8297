/*
 * Forwards every click to the special detail activity's handleClick, so its view-id switch chooses
 * what happens next.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreLambDetailSpecialItemClickListener2 implements View.OnClickListener {

	final MoreLambDetailSpecialActivity_ activity;

	MoreLambDetailSpecialItemClickListener2(MoreLambDetailSpecialActivity_ activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}

}
