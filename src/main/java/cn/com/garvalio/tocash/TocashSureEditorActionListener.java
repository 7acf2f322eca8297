/*
 * Lets the keyboard Done action submit the password just as the confirm button does; other editor
 * actions are ignored.
 */
package cn.com.garvalio.tocash;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class TocashSureEditorActionListener implements TextView.OnEditorActionListener {

	final TocashSureActivity activity;

	TocashSureEditorActionListener(TocashSureActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			this.activity.confirmPassword();
		}
		// Returns false even after handling Done, so the event is not reported as consumed.
		return false;
	}
}
