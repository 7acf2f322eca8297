/*
 * Click listener that sends each click on to MoreSafeActivity_.onViewClick for handling by view
 * id.
 */
package cn.com.garvalio.more;

import android.view.View;

class SafeClickListener4 implements View.OnClickListener {

	final MoreSafeActivity_ activity;

	SafeClickListener4(final MoreSafeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.onViewClick(view);
	}
}
