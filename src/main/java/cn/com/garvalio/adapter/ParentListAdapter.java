/*
 * Adapts a list of strings to a ListView with one row per string; the row id is just the position,
 * and getView recycles rows by keeping their title TextView in a ListHolder set as the view's tag.
 */
package cn.com.garvalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.garvalio.R;

import java.util.ArrayList;

/**
 * Lists one title per row.
 */
public class ParentListAdapter extends BaseAdapter {

	private ArrayList<String> items;
	private LayoutInflater inflater;

	public ParentListAdapter(Context context, ArrayList<String> items) {
		// The caller's list is kept by reference, not copied, so the count and the row texts are
		// whatever the list holds at the moment they are asked for.
		this.items = items;
		this.inflater = LayoutInflater.from(context);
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
		ListHolder holder;
		// A row is inflated only when no recycled view is offered; its TextView is looked up once
		// and stored in the tag, so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_more_lamb, null);
			holder = new ListHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.tv_more_lamb_title);
			convertView.setTag(holder);
		} else {
			// This cast holds because every view handed back for reuse was made in the branch
			// above with a ListHolder tag.
			holder = (ListHolder) convertView.getTag();
		}
		// The text is set on both paths, because a recycled row still shows the title of the
		// position it held before.
		holder.label.setText(items.get(position));
		return convertView;
	}
}
