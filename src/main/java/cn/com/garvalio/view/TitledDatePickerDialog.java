/*
 * Date picker dialog that keeps a fixed, caller-given title.
 */
package cn.com.garvalio.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * <pre>
 *         Description:带title的时间选择器dialog
 * </pre>
 */
public class TitledDatePickerDialog extends DatePickerDialog {
	private String title;

	public TitledDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth, String title) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		this.title = title;
		setTitle(this.title);
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);
		// super.onDateChanged can retitle the dialog with the chosen date, so the stored title is
		// put back after it.
		setTitle(title);
	}
}
