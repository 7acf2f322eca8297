/*
 * Clickable text span that opens the business rules page through ActivityLauncher;
 * BaseTocashRequestActivity lays it over the link in its rules text.
 */
package cn.com.garvalio.tocash;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.garvalio.util.ActivityLauncher;

class AgreementLinkSpan extends ClickableSpan{
	
	final BaseTocashRequestActivity activity;
	AgreementLinkSpan(BaseTocashRequestActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override 
	public void onClick(View widget) { 
		ActivityLauncher.openBusinessRules(activity);
	} 

}
