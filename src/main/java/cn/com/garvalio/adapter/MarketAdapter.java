/*
 * Lists market records, one per row, showing each record's date, income ratio and hf income ratio
 * exactly as received. Each row view is inflated once, and its three text views are cached in a
 * MarketViewHolder set as the view's tag, so recycled rows are only rebound. The list is held by
 * reference, so changes to it need a notify call on the adapter before rows update.
 */
package cn.com.garvalio.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryMarketBean;

import java.util.ArrayList;

public class MarketAdapter extends BaseAdapter {

	private ArrayList<QueryMarketBean.Market> markets;

	public MarketAdapter(ArrayList<QueryMarketBean.Market> markets) {
		this.markets = markets;
	}

	@Override
	public int getCount() {
		return markets.size();
	}

	@Override
	public Object getItem(int position) {
		return markets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MarketViewHolder holder = null;
		if (convertView == null) {
			holder = new MarketViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.item_market, null);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.ratioText = (TextView) convertView.findViewById(R.id.tv_percent);
			holder.hfRatioText = (TextView) convertView.findViewById(R.id.tv_earnings);
			convertView.setTag(holder);
		} else {
			holder = (MarketViewHolder) convertView.getTag();
		}

		QueryMarketBean.Market market = markets.get(position);
		holder.dateText.setText(market.navdate);
		holder.ratioText.setText(market.incomeratio);
		holder.hfRatioText.setText(market.hf_incomeratio);
		return convertView;
	}

}
