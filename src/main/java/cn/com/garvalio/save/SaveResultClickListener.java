/*
 * Click listener that passes every click, with its view, straight to onButtonClick of the given
 * SaveResultSuccessManualMoreInfoActivity_.
 */
package cn.com.garvalio.save;

import android.view.View;

class SaveResultClickListener implements View.OnClickListener {
	final SaveResultSuccessManualMoreInfoActivity_ activity;
	SaveResultClickListener(SaveResultSuccessManualMoreInfoActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onButtonClick(v) ;
	}
}
