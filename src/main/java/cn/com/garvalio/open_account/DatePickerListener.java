/*
 * Writes the picked date into the expiry date field as year-MM-DD and unticks the long-term check
 * box on the held activity.
 */
package cn.com.garvalio.open_account;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    final OpenAccountActivity2 activity;

    DatePickerListener(OpenAccountActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months count from 0, so one is added before padding. For example, year Y,
        // month 0, day 5 becomes "Y-01-05".
        monthOfYear += 1;
        String months = "";
        String days = "";
        if (monthOfYear < 10) {
            months = "0";
        }
        months += monthOfYear;
        if (dayOfMonth < 10) {
            days = "0";
        }
        days += dayOfMonth;
        activity.expiryDateEdit.setText(year + "-" + months + "-" + days);
        activity.longTermCheckBox.setChecked(false);
    }
}
