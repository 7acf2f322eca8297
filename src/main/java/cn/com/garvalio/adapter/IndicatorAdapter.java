/*
 * Shows a list of choices, each with a title and an indicator image that marks the single selected
 * item. A caller picks an item with setPendingIndex, and the next getView call applies it by
 * updating selectedIndex and repainting the indicators.
 */
package cn.com.garvalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garvalio.R;

import java.util.ArrayList;

public class IndicatorAdapter extends BaseAdapter {

	private ArrayList<String> items;
	private LayoutInflater inflater;
	/**
	 * Currently marked position; -1 means none.
	 */
	private int selectedIndex = -1;
	/**
	 * Requested position; -2 means no request yet.
	 */
	private int pendingIndex = -2;
	/**
	 * Every indicator image ever inflated, in inflation order; the list only grows.
	 */
	private ArrayList<ImageView> indicators;

	public IndicatorAdapter(Context context, ArrayList<String> items) {
		indicators = new ArrayList<ImageView>();
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public void setPendingIndex(int index) {
		this.pendingIndex = index;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View tempView = null;
		IndicatorViewHolder holder = null;
		if (convertView == null) {
			tempView = inflater.inflate(R.layout.view_choice_list_item, null);
			holder = new IndicatorViewHolder();
			holder.titleText = (TextView) tempView.findViewById(R.id.tv_choice_list_item_name);
			holder.indicatorImage = (ImageView) tempView.findViewById(R.id.iv_choice_list_item);
			indicators.add(holder.indicatorImage);
			tempView.setTag(holder);
		} else {
			tempView = convertView;
			holder = (IndicatorViewHolder) tempView.getTag();
		}
		holder.titleText.setText(items.get(position));
		// Runs once per new request: it repaints the stored indicators by their list index, then
		// records the request so later calls skip this loop. E.g. pending 1 with three stored
		// images selects image 1 and unselects 0 and 2.
		if (pendingIndex != -2 && pendingIndex != selectedIndex) {
			for (int index = 0; index < indicators.size(); index++) {
				if (index == pendingIndex) {
					indicators.get(index).setBackgroundResource(R.drawable.btn_select);
				} else {
					indicators.get(index).setBackgroundResource(R.drawable.btn_unselect);
				}
			}
			selectedIndex = pendingIndex;
		}
		// Each bound row is then set by its own position, so recycled rows match selectedIndex.
		if (position == selectedIndex) {
			holder.indicatorImage.setBackgroundResource(R.drawable.btn_select);
		} else {
			holder.indicatorImage.setBackgroundResource(R.drawable.btn_unselect);
		}
		return tempView;
	}
}
