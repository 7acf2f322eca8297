/*
 * Turns a pull gesture into a history request by copying the static PullToRefreshBase.currentMode
 * into the activity's refreshType. Mode 1 restarts at page 1. Mode 2 requests the next page only
 * while records remain.
 */
package cn.com.garvalio.query;

class HistoryRefreshListener implements com.stay.pull.lib.PullToRefreshBase.OnRefreshListener {
	final QueryHistoryActivity activity;
	HistoryRefreshListener(QueryHistoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		// 刷新响应事件
		activity.refreshType = com.stay.pull.lib.PullToRefreshBase.currentMode;
		if (activity.refreshType == 1) {
			// 下拉刷新
			activity.pageIndex = 1;
			activity.requestHistory();
		} else if (activity.refreshType == 2) {
			// 每页大小 12,一页有12行数据
			if ((activity.totalRecords) > (activity.pageIndex * activity.pageSize)) {
				// 假如总记录数大于当前页数乘以每页大小说明数据未加载完
				activity.pageIndex++;
				activity.isLoadingMore = true;
				activity.requestHistory();
			} else {
				// Nothing is left to load: with totalRecords 30, pageSize 12 and pageIndex 3, the
				// check 30 > 36 fails, so the footer closes without a request.
				activity.refreshListView.onRefreshComplete();
			}
		}
	}
}
