/*
 * Passes every click to handleClick of the TocashResultActivity_ it holds, which branches on the
 * view id.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class TocashResultFirstClickListener implements View.OnClickListener {

	final TocashResultActivity_ activity;

	TocashResultFirstClickListener(TocashResultActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.handleClick(v);
	}
}
