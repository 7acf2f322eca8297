/*
 * Caches one asset row's views and keeps the CapitalAdapter that created it.
 */
package cn.com.garvalio.adapter;

import android.view.View;
import android.widget.TextView;

public class CapitalViewHolder {
	TextView bankText, marketValueText;
	View activeMark,activeIcon;
	TextView fundNameText,capitalText,roadCapitalText;
	View bankRow;
	final CapitalAdapter owner;

	public CapitalViewHolder(CapitalAdapter adapter) {
		owner = adapter;
	}
}
