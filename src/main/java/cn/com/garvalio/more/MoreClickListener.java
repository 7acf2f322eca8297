/*
 * Click handler that only dismisses the owning MoreBaseActivity's secondaryDialog.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreClickListener implements View.OnClickListener {

	final MoreBaseActivity activity;

	MoreClickListener(final MoreBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.secondaryDialog.dismiss();
	}
}
