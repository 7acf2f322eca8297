/*
 * Does the same as HistoryDetailClickListener: stores the tapped row's trade in selectedTrade and
 * starts QueryDetailActivity_ with it as the "historyTrade" extra. QueryHistoryActivity attaches
 * this listener after a pull-down refresh.
 */
package cn.com.garvalio.query;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	final QueryHistoryActivity activity;
	HistoryItemClickListener(QueryHistoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedTrade = activity.historyTrades.get(position);
		Intent intent = new Intent();
		intent.setClass(activity, QueryDetailActivity_.class);
		intent.putExtra("historyTrade",
				activity.selectedTrade);
		activity.startActivity(intent);
	}
}
