/*
 * Clickable text span that opens the cash-out agreement through ActivityLauncher;
 * BaseTocashRequestActivity lays it over the link in its agreement line.
 */
package cn.com.garvalio.tocash;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.garvalio.util.ActivityLauncher;

class RuleLinkSpan extends ClickableSpan{
	
	final BaseTocashRequestActivity activity;
	RuleLinkSpan(BaseTocashRequestActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override 
	public void onClick(View widget) { 
		ActivityLauncher.openToCashAgreement(activity);
	} 

}
