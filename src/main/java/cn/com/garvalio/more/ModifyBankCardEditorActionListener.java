/*
 * Lets the keyboard's Done action on the password field run the owner's confirmPassword, the same
 * as the confirm button; other actions are ignored.
 */
package cn.com.garvalio.more;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ModifyBankCardEditorActionListener implements TextView.OnEditorActionListener {
	final ModifyBankCardBaseActivity owner;

	ModifyBankCardEditorActionListener(ModifyBankCardBaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			owner.confirmPassword();
		}
		// Returning false leaves the action unconsumed, so default editor handling still runs.
		return false;
	}
}
