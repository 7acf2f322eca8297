/*
 * Forwards each click to the activity's onMoreItemClick, so that method alone decides the
 * resulting action.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreLambItemClickListener3 implements View.OnClickListener {

	final MoreLambActivity_ activity;

	MoreLambItemClickListener3(MoreLambActivity_ activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		activity.onMoreItemClick(view);
	}

}
