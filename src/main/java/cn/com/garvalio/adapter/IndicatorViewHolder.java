/*
 * Holds the title and indicator views of one choice row.
 */
package cn.com.garvalio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class IndicatorViewHolder {
	public TextView titleText;
	public ImageView indicatorImage;
}
