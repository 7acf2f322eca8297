/*
 * Adapts a list of announcements into list rows, each showing a creation time and a title styled
 * by whether the item has been read. getView inflates a row once, caches its three views in an
 * AnnouncementViewHolder stored as the view's tag, and rebinds that holder on later calls when the
 * list recycles the row. The backing list is held by reference, so callers change it and then
 * notify the adapter.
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
import cn.com.garvalio.bean.GetAnnouncementBean;

import java.util.ArrayList;

public class AnnouncementAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<GetAnnouncementBean.Announcement> announcements;
	/**
	 * Kept only to resolve colour resources while binding rows.
	 */
	private Context context;

	public AnnouncementAdapter(Context context, ArrayList<GetAnnouncementBean.Announcement> announcements) {
		this.announcements = announcements;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return announcements.size();
	}

	@Override
	public Object getItem(int position) {
		return announcements.get(position);
	}

	/**
	 * The position serves as the id, so ids shift when items are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GetAnnouncementBean.Announcement announcement = announcements.get(position);
		AnnouncementViewHolder holder;
		if (convertView == null) {
			holder = new AnnouncementViewHolder();
			convertView = inflater.inflate(R.layout.item_more_notice, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_more_notice_time);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_more_notice_title);
			holder.statusImage = (ImageView) convertView.findViewById(R.id.iv_more_notice_img);
			convertView.setTag(holder);
		} else {
			holder = (AnnouncementViewHolder) convertView.getTag();
		}
		holder.timeText.setText(announcement.createtime);
		holder.titleText.setText(announcement.title);
		// Both branches set the icon and both text colours, so a recycled row never keeps a
		// previous item's read styling.
		if (announcement.isReaded) {
			holder.statusImage.setBackgroundResource(R.drawable.icon_mail);
			holder.timeText.setTextColor(context.getResources().getColor(R.color.gray_readed));
			holder.titleText.setTextColor(context.getResources().getColor(R.color.gray_readed));
		} else {
			holder.statusImage.setBackgroundResource(R.drawable.icon_letter);
			holder.timeText.setTextColor(context.getResources().getColor(R.color.red_status));
			holder.titleText.setTextColor(context.getResources().getColor(R.color.red_status));
		}
		return convertView;
	}
}
