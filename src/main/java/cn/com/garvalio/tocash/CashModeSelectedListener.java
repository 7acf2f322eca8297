/*
 * Tracks the cash-mode spinner: each selection loads the matching holdings extra, shows its limit,
 * and records the label in cashMode. The real-time label reads "fundShareReal" and shows
 * ftmax_share_limit with the limit row visible. Any other label reads "fundShare" and shows
 * usable_remainshare with the row hidden.
 */
package cn.com.garvalio.tocash;

import android.view.View;
import android.widget.AdapterView;

import cn.com.garvalio.util.CommonUtils;

class CashModeSelectedListener implements android.widget.AdapterView.OnItemSelectedListener{
	
	final BaseTocashRequestActivity activity;
	
	CashModeSelectedListener(BaseTocashRequestActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if ("实时取现（当天无收益）".equals(activity.cashModeAdapter.getItem(position))) {
			activity.maxLimitLayout.setVisibility(View.VISIBLE);
			activity.fundShare = activity.getIntent().getParcelableExtra("fundShareReal");
			activity.remainShareView.setText(CommonUtils.formatMoney(activity.fundShare.ftmax_share_limit)+"元");
		}else {
			activity.maxLimitLayout.setVisibility(View.GONE);
			activity.fundShare = activity.getIntent().getParcelableExtra("fundShare");
			activity.remainShareView.setText(CommonUtils.formatMoney(activity.fundShare.usable_remainshare)+"元");
		}
		// Set after fundShare, so each selection updates cashMode and fundShare together.
		activity.cashMode = activity.cashModeAdapter.getItem(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
