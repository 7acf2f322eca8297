/*
 * Forwards every click to onMoreItemClick on the activity, which chooses the action from the view.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreLambItemClickListener2 implements View.OnClickListener {

	final MoreLambActivity_ activity;

	MoreLambItemClickListener2(MoreLambActivity_ activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.onMoreItemClick(view);
	}

}
