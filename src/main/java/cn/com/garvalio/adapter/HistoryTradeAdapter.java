/*
 * Lists past trades, each row showing trade type, accept time trimmed to minutes, formatted amount
 * and confirmation status. Rows are inflated once and rebound through a HistoryTradeViewHolder
 * kept as the view's tag.
 */
package cn.com.garvalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryHistoryTradeBean;
import cn.com.garvalio.util.CommonUtils;

import java.util.ArrayList;

public class HistoryTradeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<QueryHistoryTradeBean.HistoryTrade> trades;

	public HistoryTradeAdapter(Context context, ArrayList<QueryHistoryTradeBean.HistoryTrade> trades) {
		this.trades = trades;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return trades.size();
	}

	@Override
	public Object getItem(int position) {
		return trades.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QueryHistoryTradeBean.HistoryTrade trade = trades.get(position);
		HistoryTradeViewHolder holder = null;
		if (convertView == null) {
			holder = new HistoryTradeViewHolder();
			convertView = inflater.inflate(R.layout.item_query, null);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_item_query_save);
			holder.dateTimeText = (TextView) convertView.findViewById(R.id.tv_item_query_time);
			holder.amountText = (TextView) convertView.findViewById(R.id.tv_item_query_money);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_item_query_status);
			convertView.setTag(holder);
		} else {
			holder = (HistoryTradeViewHolder) convertView.getTag();
		}

		holder.typeText.setText(trade.trade_type_name);
		// accept_time must hold a date and a time separated by a space, and the time must contain
		// colons; otherwise the split indexing throws ArrayIndexOutOfBoundsException.
		String time = trade.accept_time.split(" ")[1];
		// Keeps hours and minutes and drops seconds, e.g. 13:45:30 becomes 13:45.
		String trade_time = time.split(":")[0] + ":" + time.split(":")[1];
		holder.dateTimeText.setText(trade.accept_time.split(" ")[0] + " " + trade_time);
		// The amount goes through CommonUtils.formatMoney, while type and status are shown as
		// received.
		holder.amountText.setText(CommonUtils.formatMoney(trade.applysum));
		holder.statusText.setText(trade.confirmstat);
		return convertView;
	}
}
