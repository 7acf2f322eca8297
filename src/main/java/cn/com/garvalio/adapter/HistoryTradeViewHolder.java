/*
 * Caches the type, time, amount and status views of one trade row.
 */
package cn.com.garvalio.adapter;

import android.widget.TextView;

public class HistoryTradeViewHolder {
	TextView typeText, dateTimeText, amountText, statusText;
}
