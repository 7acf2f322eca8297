/*
 * Passes each check change of the bound button, along with its new state, to
 * SaveActivity_.onAgreementToggled and adds no logic of its own.
 */
package cn.com.garvalio.save;

import android.widget.CompoundButton;

class SaveCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final SaveActivity_ activity;
	SaveCheckedChangeListener(SaveActivity_ activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.onAgreementToggled(buttonView, isChecked) ;
	}
}
