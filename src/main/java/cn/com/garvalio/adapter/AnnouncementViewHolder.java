/*
 * Caches the time, title and status icon views of one announcement row so rebinding skips the view
 * lookups.
 */
package cn.com.garvalio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AnnouncementViewHolder {
	TextView timeText, titleText;
	ImageView statusImage;
}
