/*
 * Forwards every click to the activity's handleClick, whose switch on the view id picks the
 * action.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreLambDetailItemClickListener implements View.OnClickListener {

	final MoreLambDetailActivity_ activity;

	MoreLambDetailItemClickListener(MoreLambDetailActivity_ activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick(view);
	}

}
