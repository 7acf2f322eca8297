/*
 * Shows one redeemable share per row with its bank and maximum redeemable share, and a fund header
 * on the first row of each fund. setShareLimits supplies fund-wide totals that header rows
 * display. setListener registers the callback that each row's redeem button reaches through a
 * ShareButtonClickListener. Call setShareLimits before rows are shown, since both totals stay 0.0
 * until then.
 */
package cn.com.garvalio.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvalio.R;
import cn.com.garvalio.bean.LoginBean;
import cn.com.garvalio.bean.ToCashBean;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.UserSession;

import java.util.ArrayList;

public class FundShareAdapter extends BaseAdapter {

	private ArrayList<ToCashBean.FundShare> shares;
	/**
	 * Package-private so ShareButtonClickListener can read it when the button is clicked, which
	 * means a listener set after binding still takes effect.
	 */
	ShareActionListener listener;
	/**
	 * Total shown on the header of any fund other than 000905; safeLimit is shown on the 000905
	 * header.
	 */
	private double addLimit;
	private double safeLimit;

	public FundShareAdapter(ArrayList<ToCashBean.FundShare> shares) {
		this.shares = shares;
	}

	/**
	 * First row index with the given fund code, or -1. A row is a header when its position equals
	 * this, which assumes rows of one fund are adjacent.
	 */
	public int indexOfFund(String fundCode) {
		for (int index = 0; index < getCount(); index++) {
			if (shares.get(index).fundcode.equals(fundCode)) {
				return index;
			}
		}
        return -1;
	}

	public void setShareLimits(double safeLimit, double addLimit) {
		this.addLimit = addLimit;
		this.safeLimit = safeLimit;
		Log.d("devtag", "total_add_ftmax_share_limit =" + addLimit + "total_safe_ftmax_share_limit =" + safeLimit);
	}

	public void setListener(ShareActionListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return shares.size();
	}

	@Override
	public Object getItem(int position) {
		return shares.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FundShareViewHolder holder = null;
		if (convertView == null) {
			holder = new FundShareViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.item_tocash, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_item_tocash_bank);
			holder.limitText = (TextView) convertView.findViewById(R.id.tv_item_tocash_money);
			holder.redeemButton = (Button) convertView.findViewById(R.id.btn_item_tocash_take);
			holder.activeMark = convertView.findViewById(R.id.fund_title);
			holder.activeIcon = convertView.findViewById(R.id.top);
			holder.amountText = (TextView) convertView.findViewById(R.id.fund_use);
			holder.incomeText = (TextView) convertView.findViewById(R.id.fund_yesterday_income);
			holder.fundNameText = (TextView) convertView.findViewById(R.id.fund_name);
			holder.bankRow = convertView.findViewById(R.id.fund_detail);
			convertView.setTag(holder);
		} else {
			holder = (FundShareViewHolder) convertView.getTag();
		}

		ToCashBean.FundShare fundShare = shares.get(position);
		// Hides the bank detail row only when both bank and share limit are empty.
		if (TextUtils.isEmpty(fundShare.bank) && TextUtils.isEmpty(fundShare.ftmax_share_limit)) {
			holder.bankRow.setVisibility(View.GONE);
		} else {
			holder.bankRow.setVisibility(View.VISIBLE);
		}

		if (position == indexOfFund(shares.get(position).fundcode)) {
			if (shares.get(position).fundcode.equals("000905")) {
				holder.fundNameText.setText(R.string.anyingbao);
				holder.amountText.setText(CommonUtils.formatMoney(String.valueOf(safeLimit)));
				// Yesterday's income comes from the session fund with the same code; if none
				// matches, the text keeps its recycled value.
				for (int i = 0; i < UserSession.getFunds().size(); i++) {
					if (((LoginBean.Funds) UserSession.getFunds().get(i)).fundCode.equals("000905")) {
						holder.incomeText.setText(((LoginBean.Funds) UserSession.getFunds().get(i)).yestIncome);
						break;
					}
				}

			} else {
				for (int i = 0; i < UserSession.getFunds().size(); i++) {
					if (((LoginBean.Funds) UserSession.getFunds().get(i)).fundCode.equals("000569")) {
						holder.incomeText.setText(((LoginBean.Funds) UserSession.getFunds().get(i)).yestIncome);
						break;
					}
				}
				holder.fundNameText.setText(R.string.zengzhibao);
				holder.amountText.setText(CommonUtils.formatMoney(String.valueOf(addLimit)));
			}
			holder.activeMark.setVisibility(View.VISIBLE);
			holder.activeIcon.setVisibility(View.VISIBLE);
		} else {
			holder.activeMark.setVisibility(View.GONE);
			holder.activeIcon.setVisibility(View.GONE);
		}

		holder.titleText.setText(fundShare.bank);
		holder.limitText.setText(CommonUtils.formatMoney(fundShare.ftmax_share_limit));
		// A new listener is set on each bind, so a recycled button reports the share and position
		// of the row it now shows.
		holder.redeemButton.setOnClickListener(new ShareButtonClickListener(this, fundShare, position));
		return convertView;
	}

}
