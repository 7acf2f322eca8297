/*
 * Feeds an expandable list in which each group is a month from the activity's dates list and its
 * children are the bonuses stored for that month. dates and dateGroups are read as parallel lists:
 * the map at a group's index is looked up with the month at the same index, so the two must stay
 * in step. Group headers change colours and arrow with the expanded state, and every header view
 * built adds its dot image to the activity's indicatorViews.
 */
package cn.com.garvalio.query;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvalio.R;
import cn.com.garvalio.bean.MyDate;
import cn.com.garvalio.bean.QueryBonusBean.Bonu;
import cn.com.garvalio.util.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 历史分红查询列表适配器
 */
class GroupAdapter extends BaseExpandableListAdapter {
  final GroupedIncomeActivity activity;

  GroupAdapter(GroupedIncomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    MyDate date = activity.dates.get(groupPosition);
    // The map at this index holds one key, the group's month, and its list gives the child.
    return activity.dateGroups.get(groupPosition).get(date).get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    // A fresh row is inflated on every call; convertView is not reused.
    convertView = View.inflate(parent.getContext(), R.layout.item_query_income, null);
    TextView dateView = (TextView) convertView.findViewById(R.id.tv_item_query_income_time), incomeView = (TextView) convertView
        .findViewById(R.id.tv_item_query_income_money);
    MyDate date = activity.dates.get(groupPosition);
    ArrayList<Bonu> children = activity.dateGroups.get(groupPosition).get(date);
    Bonu info = children.get(childPosition);
    // The first five characters are dropped, so a value shaped like yyyy-MM-dd shows as MM-dd;
    // null values and values of five characters or fewer show empty.
    String s = (info.meloncutting != null && info.meloncutting.length() > 5) ? info.meloncutting.substring(5) : "";
    dateView.setText(s);
    DecimalFormat df = new DecimalFormat("#.##");
    try {
      incomeView.setText("+" + df.format(Double.parseDouble(info.bonustotalsum)));
    } catch (Exception e) {
      // When the amount does not parse, no setText runs, so the new row keeps whatever text its
      // layout defines.
      e.printStackTrace();
      Logger.logError("QueryIncomeActivity", "历史收益的收益格式有误");
    }
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    MyDate date = activity.dates.get(groupPosition);
    return activity.dateGroups.get(groupPosition).get(date).size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return activity.dates.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return activity.dates.size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    convertView = View.inflate(parent.getContext(), R.layout.item_query_income_title, null);
    TextView dateView = (TextView) convertView.findViewById(R.id.tv_item_query_detail_title_time);
    TextView greyView = (TextView) convertView.findViewById(R.id.tv_item_query_detail_title_income);
    ImageView arrowView = (ImageView) convertView.findViewById(R.id.iv_item_query_detail_title_vertical_line);
    ImageView indicatorView = (ImageView) convertView.findViewById(R.id.iv_item_query_detail_dot);
    // Every header build appends its dot image here; earlier entries are not replaced.
    activity.indicatorViews.add(indicatorView);
    LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.ll_item_query_detail);

    MyDate date = activity.dates.get(groupPosition);
    dateView.setText(date == null ? "" : date.toString());
    // Expanded headers show the dot, a gray background, a right arrow and white text; collapsed
    // ones hide the dot and use bg_gray, a down arrow and black text.
    if (isExpanded) {
      indicatorView.setVisibility(View.VISIBLE);
      layout.setBackgroundColor(activity.getResources().getColor(R.color.gray));
      arrowView.setBackgroundResource(R.drawable.right_gray_arrow);
      dateView.setTextColor(Color.WHITE);
      greyView.setTextColor(Color.WHITE);
    } else {
      indicatorView.setVisibility(View.INVISIBLE);
      layout.setBackgroundColor(activity.getResources().getColor(R.color.bg_gray));
      arrowView.setBackgroundResource(R.drawable.arrow_down);
      dateView.setTextColor(Color.BLACK);
      greyView.setTextColor(Color.BLACK);
    }

    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    // Ids are positions, which shift as months are added, so they are reported as not stable.
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return false;
  }
}
