/*
 * Passes every click to onButtonClick of the TocashRequestActivity_ it holds.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class TocashRequestClickListener implements View.OnClickListener {

	final TocashRequestActivity_ activity;

	TocashRequestClickListener(TocashRequestActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.onButtonClick(v);
	}
}
