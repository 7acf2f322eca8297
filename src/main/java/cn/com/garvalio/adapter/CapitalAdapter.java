/*
 * Builds a flat row list of direct holdings for two funds and shows asset figures per row, with a
 * fund header on the first row of each fund. The constructor copies the direct lists of
 * capitals[1] and then capitals[0] into proxies. When a list is empty it first inserts a
 * placeholder entry, so each fund always gets at least one row. getView binds bank and market
 * value for every row. On header rows it also fills the fund name and capital figures by finding
 * the fund's index in UserSession.
 */
package cn.com.garvalio.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.garvalio.R;
import cn.com.garvalio.bean.LoginBean;
import cn.com.garvalio.bean.QueryCapitalBean;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CapitalAdapter extends BaseAdapter {

	/**
	 * Raw per-fund capital records, read in getView at the index where UserSession.getFunds()
	 * holds the fund code, so both lists must share the same order.
	 */
	private ArrayList<QueryCapitalBean.Capital> capitals;
	/**
	 * Flattened rows: fund 000905 entries first, then fund 000569 entries.
	 */
	private List<QueryCapitalBean.Proxy> proxies;

	public CapitalAdapter(ArrayList<QueryCapitalBean.Capital> capitals) {
		this.capitals = capitals;
		proxies = new ArrayList<QueryCapitalBean.Proxy>();
		proxies.removeAll(proxies);

		// Requires capitals to hold at least two entries; capitals[1] is treated as fund 000905
		// and capitals[0] as 000569. The placeholder is added to the bean's own list, so the
		// caller's data changes too.
		ArrayList<QueryCapitalBean.Direct> hzDirects = capitals.get(1).direct_lists;
		if (hzDirects.isEmpty()) {
			QueryCapitalBean.Direct hzDirect = new QueryCapitalBean.Direct();
			hzDirect.fundcode = "000905";
			hzDirect.marketvalue = "";
			hzDirect.bank = "";
			hzDirects.add(hzDirect);
		}
		ArrayList<QueryCapitalBean.Direct> qhDirects = capitals.get(0).direct_lists;
		if (qhDirects.isEmpty()) {
			QueryCapitalBean.Direct qhDirect = new QueryCapitalBean.Direct();
			qhDirect.fundcode = "000569";
			qhDirect.marketvalue = "";
			qhDirect.bank = "";
			qhDirects.add(qhDirect);
		}
		proxies.addAll(hzDirects);
		proxies.addAll(qhDirects);
	}

	/**
	 * Returns the first row whose fund code matches, or -1. Rows of one fund are contiguous, so a
	 * row is that fund's header exactly when its position equals this result; e.g. codes [000905,
	 * 000905, 000569] give headers at rows 0 and 2.
	 */
	public int indexOfFund(String fundCode) {
		for (int index = 0; index < getCount(); index++) {
			if (proxies.get(index).fundcode.equals(fundCode)) {
				return index;
			}
		}
        return -1;
	}

	@Override
	public int getCount() {
		return proxies.size();
	}

	@Override
	public Object getItem(int position) {
		return proxies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CapitalViewHolder holder = null;
		if (convertView == null) {
			holder = new CapitalViewHolder(this);
			convertView = View.inflate(parent.getContext(), R.layout.item_my_assets, null);
			holder.bankText = (TextView) convertView.findViewById(R.id.lly_name);
			holder.marketValueText = (TextView) convertView.findViewById(R.id.tv_direct_sale_total_sum);
			holder.activeMark = convertView.findViewById(R.id.fund_title);
			holder.activeIcon = convertView.findViewById(R.id.top);
			holder.fundNameText = (TextView) convertView.findViewById(R.id.fund_name);
			holder.capitalText = (TextView) convertView.findViewById(R.id.capital);
			holder.roadCapitalText = (TextView) convertView.findViewById(R.id.road_capital);
			holder.bankRow = convertView.findViewById(R.id.fund_detail);
			convertView.setTag(holder);
		} else {
			holder = (CapitalViewHolder) convertView.getTag();
		}

		QueryCapitalBean.Proxy capital = proxies.get(position);
		if (capital != null) {
			String bank = "";
			// For a Direct entry the bank name is shown only when an account number exists; other
			// proxies show their bank as is.
			if (capital instanceof QueryCapitalBean.Direct) {
				QueryCapitalBean.Direct direct = (QueryCapitalBean.Direct) capital;
				if (direct.bankacco != null) {
					bank = direct.bank;
				} else {
					bank = "";
				}
			} else {
				bank = capital.bank;
			}
			// The detail row is hidden only when both bank and market value are empty.
			if (TextUtils.isEmpty(bank) && TextUtils.isEmpty(capital.marketvalue)) {
				holder.bankRow.setVisibility(View.GONE);
			} else {
				holder.bankRow.setVisibility(View.VISIBLE);
			}
			holder.bankText.setText(bank);
			holder.marketValueText.setText(CommonUtils.formatMoney(capital.marketvalue) + "元");

			if (position == indexOfFund(proxies.get(position).fundcode)) {
				holder.activeMark.setVisibility(View.VISIBLE);
				holder.activeIcon.setVisibility(View.VISIBLE);
				if (proxies.get(position).fundcode.equals("000905")) {
					holder.fundNameText.setText(R.string.anyingbao);
					// The index i found in the session fund list is reused on capitals; if no fund
					// matches, the capital texts keep whatever the recycled view held.
					for (int i = 0; i < UserSession.getFunds().size(); i++) {
						if (((LoginBean.Funds) UserSession.getFunds().get(i)).fundCode.equals("000905")) {
							holder.capitalText.setText(CommonUtils.formatAmount(String.valueOf(capitals.get(i).capital)));
							holder.roadCapitalText.setText(CommonUtils.formatAmount(String.valueOf(capitals.get(i).road_capital)));
							break;
						}
					}

				} else {
					for (int i = 0; i < UserSession.getFunds().size(); i++) {
						if (((LoginBean.Funds) UserSession.getFunds().get(i)).fundCode.equals("000569")) {
							holder.capitalText.setText(CommonUtils.formatAmount(String.valueOf(capitals.get(i).capital)));
							holder.roadCapitalText.setText(CommonUtils.formatAmount(String.valueOf(capitals.get(i).road_capital)));
							break;
						}
					}
					holder.fundNameText.setText(R.string.zengzhibao);
				}

			} else {
				holder.activeMark.setVisibility(View.GONE);
				holder.activeIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
