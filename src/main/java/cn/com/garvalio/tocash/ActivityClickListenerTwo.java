/*
 * Click listener forwarding each clicked view to the activity's onButtonClick, where the view id
 * picks the action.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class ActivityClickListenerTwo implements View.OnClickListener {
	
	final TocashRequestActivity_ activity;
	
	ActivityClickListenerTwo(TocashRequestActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onButtonClick(v);
	}

}
