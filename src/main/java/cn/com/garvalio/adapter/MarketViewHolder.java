/*
 * Caches the date, ratio and hf ratio text views of one market row.
 */
package cn.com.garvalio.adapter;

import android.widget.TextView;

class MarketViewHolder {
	TextView dateText;
	TextView ratioText;
	TextView hfRatioText;
}
