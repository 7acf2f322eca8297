/*
 * Caches every view of one bank account row, including the edit and delete texts, and keeps the
 * TradeAccountAdapter that created it.
 */
package cn.com.garvalio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TradeAccountViewHolder {
	TextView nameText;
	TextView tailText;
	TextView typeText;
	TextView statusText;
	TextView editText;
	TextView deleteText;
	ImageView bankLogo;
	final TradeAccountAdapter owner;

	public TradeAccountViewHolder(TradeAccountAdapter adapter) {
		owner = adapter;
	}
}
