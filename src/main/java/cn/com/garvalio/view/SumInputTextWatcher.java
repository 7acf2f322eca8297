/*
 * Keeps SumInputEditText's text in amount form while the user types. A leading zero not followed
 * by a point collapses to "0", a leading point clears the field, and the text passes through
 * trimToTwoDecimals. Afterwards the cursor is moved to the end.
 */
package cn.com.garvalio.view;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

/**
 * <pre>
 *         Description :SumEditText文字变化监听类
 * </pre>
 */
class SumInputTextWatcher implements TextWatcher {

	final SumInputEditText editText;

	SumInputTextWatcher(SumInputEditText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String str = s.toString();
		// For example, "05" is replaced by "0", while "0.5" passes this check untouched.
		if (str.length() >= 2 && '0' == str.charAt(0) && '.' != str.charAt(1)) {
			editText.setText("0");
		}
		if (str.length() > 0 && '.' == str.charAt(0)) {
			editText.setText("");
		}
		String newString = SumInputEditText.trimToTwoDecimals(str);
		if (!newString.equals(s.toString())) {
			editText.setText(newString);
		}
		CharSequence text = editText.getText();
		Selection.setSelection((Spannable) text, text.length());
	}

}
