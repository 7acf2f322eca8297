/*
 * Forwards every click to the activity's handleClick, so that method's view-id switch decides what
 * happens.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreLambDetailItemClickListener2 implements View.OnClickListener {

	final MoreLambDetailActivity_ activity;

	MoreLambDetailItemClickListener2(MoreLambDetailActivity_ activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}

}
