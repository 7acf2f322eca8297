/*
 * Opens the detail screen for a tapped history row. The row's trade is stored in the activity's
 * selectedTrade and also sent to QueryDetailActivity_ as the "historyTrade" extra.
 */
package cn.com.garvalio.query;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HistoryDetailClickListener implements AdapterView.OnItemClickListener {
	final QueryHistoryActivity activity;
	HistoryDetailClickListener(QueryHistoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes historyTrades directly, so that list must hold the same rows, in the
		// same order, as the adapter shows.
		activity.selectedTrade = activity.historyTrades.get(position);
		Intent intent = new Intent();
		intent.setClass(activity, QueryDetailActivity_.class);
		intent.putExtra("historyTrade",
				activity.selectedTrade);
		activity.startActivity(intent);
	}
}
