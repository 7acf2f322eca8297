/*
 * Click listener that hands every click and its view straight to SaveActivity_.onViewClick.
 */
package cn.com.garvalio.save;

import android.view.View;

class SaveClickListener10 implements View.OnClickListener {
	final SaveActivity_ activity;
	SaveClickListener10(SaveActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onViewClick(v) ;
	}
}
