/*
 * Click listener that hands each click to the activity's onButtonClick, which dispatches by view
 * id.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class ActivityClickListener implements View.OnClickListener{
	
	final TocashRequestActivity_ activity;
	
	ActivityClickListener(TocashRequestActivity_ activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onButtonClick(v);
	}

}
