/*
 * Adapts the activity's bonuses list to rows showing date, bank and amount; it keeps no copy of
 * that list, so the activity must call notifyDataSetChanged after each change to it.
 */
package cn.com.garvalio.query;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryBonusBean.Bonu;
import cn.com.garvalio.util.DateUtil;
import cn.com.garvalio.util.Logger;

import java.text.DecimalFormat;

/**
 * 分红查询列表适配器
 */
class BonusListAdapter extends BaseAdapter {
  final BonusListActivity activity;

  BonusListAdapter(BonusListActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return activity.bonuses.size();
  }

  @Override
  public Object getItem(int position) {
    return activity.bonuses.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    BonusViewHolder holder;
    // A row is inflated only when no recycled view is given; its TextViews are then cached in a
    // BonusViewHolder stored as the view's tag.
    if (convertView == null) {
      holder = new BonusViewHolder();
      convertView = View.inflate(parent.getContext(), R.layout.item_query_income2, null);
      holder.dateView = (TextView) convertView.findViewById(R.id.tv_item_query_income_time);
      holder.amountView = (TextView) convertView.findViewById(R.id.tv_item_query_income_money);
      holder.bankView = (TextView) convertView.findViewById(R.id.tv_bank);
      convertView.setTag(holder);
    } else {
      holder = (BonusViewHolder) convertView.getTag();
    }
    /** 填充数据 */
    Bonu info = activity.bonuses.get(position);
    String shortDate = null;
    try {
      shortDate = DateUtil.toCompactDate(info.meloncutting);
    } catch (Exception e) {
      Logger.logError("QueryIncomeActivity", "历史收益分红日-发放日格式错误,meloncutting = " + info.meloncutting);
      // If the date cannot be shortened, the raw meloncutting text is shown instead.
      shortDate = info.meloncutting;
      e.printStackTrace();
    }
    holder.dateView.setText(shortDate);
    holder.bankView.setText(info.bank);
    // The pattern keeps at most two decimals and drops trailing zeros, so 3.0 shows as +3 and 2.5
    // as +2.5.
    DecimalFormat df = new DecimalFormat("#.##");
    try {
      double bonustotalsum = Double.parseDouble(info.bonustotalsum);
      holder.amountView.setText("+" + df.format(bonustotalsum));
    } catch (Exception e) {
      e.printStackTrace();
      // Blanking the amount stops a recycled row from still showing the previous row's value.
      holder.amountView.setText("");
      Logger.logError("QueryIncomeActivity", "历史收益的收益格式有误，bonustotalsum = " + info.bonustotalsum);
    }
    return convertView;
  }
}
