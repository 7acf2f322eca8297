/*
 * Adapts CompoundButton check changes to the held OpenAccountActivity2_ by passing the button and
 * its new state to onLongTermToggled.
 */
package cn.com.garvalio.open_account;

import android.widget.CompoundButton;

class OpenAccountCheckListener implements CompoundButton.OnCheckedChangeListener {
    final OpenAccountActivity2_ activity;

    OpenAccountCheckListener(OpenAccountActivity2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onLongTermToggled(buttonView, isChecked);
    }
}
