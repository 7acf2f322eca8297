/*
 * Caches the views of one redeem row, including the header name, amount and income texts and the
 * redeem button.
 */
package cn.com.garvalio.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class FundShareViewHolder {
	TextView titleText;
	TextView limitText;
	Button redeemButton;
	View activeMark,activeIcon;
	TextView amountText,incomeText;
	TextView fundNameText;
	View bankRow;
}
