/*
 * Spinner listener that stores the chosen monthly payment day in SaveActivity.investDay.
 */
package cn.com.garvalio.save;

import android.view.View;
import android.widget.AdapterView;

class PaymentDaySelectListener implements AdapterView.OnItemSelectedListener {
	final SaveActivity page;
	PaymentDaySelectListener(SaveActivity page) {
		this.page = page;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View adapter, int position, long id) {
		// Positions start at 0 and days start at 1, so position 0 gives day 1 and position 4 gives
		// day 5.
		page.investDay = position + 1; // 选择选项顺序为下标+1
	}
	/**
	 * With nothing selected, investDay keeps its last value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
