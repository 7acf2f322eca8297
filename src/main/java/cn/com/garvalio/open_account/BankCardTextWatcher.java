/*
 * Keeps the bank card field of OpenAccountBankActivity formatted while the user types.
 * onTextChanged works out the new cursor position in activity.pageState and the new formatted text
 * in activity.cardText. afterTextChanged then writes cardText back into cardNumberEdit when the
 * length changed, and places the cursor. Writing the text back fires this watcher again, and
 * beforeTextChanged records the old length on every pass.
 */
package cn.com.garvalio.open_account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class BankCardTextWatcher implements TextWatcher {

    final OpenAccountBankActivity activity;
    /**
     * temp and string are scratch buffers for the marker-based reformatting in onTextChanged and
     * carry nothing between calls.
     */
    String temp;
    String string;
    /**
     * Length of the field's text just before the current change; afterTextChanged compares it with
     * the new cardText length.
     */
    int beforeLength;

    BankCardTextWatcher(OpenAccountBankActivity openaccountbankactivity) {
        activity = openaccountbankactivity;
        temp = "";
        string = "";
        beforeLength = 0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A pass whose old text already had cardText's length does not write again, which ends the
        // chain of passes that setText starts.
        if (beforeLength != activity.cardText.length()) {
            activity.cardNumberEdit.setText(activity.cardText);
        }
        // pageState can point past the end after a deletion, so it is clamped to cardText's
        // length.
        if (activity.pageState < activity.cardText.length()) {
            activity.cardNumberEdit.setSelection(activity.pageState);
        } else {
            activity.cardNumberEdit.setSelection(activity.cardText.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

        beforeLength = charsequence.length();
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {

        // Selection start 0 is taken as the cursor only when the field is empty or nothing was
        // inserted; otherwise pageState keeps its earlier value.
        if (activity.cardNumberEdit.getSelectionStart() == 0) {
            if (charsequence.length() == 0) {
                activity.pageState = activity.cardNumberEdit.getSelectionStart();
            }
            if (k == 0) {

                activity.pageState = 0;
            }
        } else {
            activity.pageState = activity.cardNumberEdit.getSelectionStart();
        }

        // k is the count of characters just inserted: non-zero means typing or pasting, zero means
        // a pure deletion.
        if (k != 0) {

            // An A marker is put at the cursor before the spaces are stripped and the digits
            // reformatted, so the marker moves with the digit before it. Example: typing a fifth
            // digit after 1234 gives 12345A; if formatting yields 1234 5A, the text before A has
            // length 6, so the cursor lands after the 5.
            temp = (new StringBuilder("")).append(charsequence).insert(activity.pageState, "A").toString().replace(" ", "").trim();
            string = activity.formatCardNumber(temp);
            activity.pageState = string.split("A")[0].length();
            // The marker and spaces are removed and the bare digits are formatted again, giving
            // the text that afterTextChanged writes back.
            string = string.replace("A", "").replace(" ", "").trim();
            activity.cardText = activity.formatCardNumber(string);
        } else {

            // A deletion clears canSubmit; nothing in this watcher sets it back to true.
            activity.canSubmit = false;
            if (!TextUtils.isEmpty(activity.cardText)) {
                // With the cursor at 0 and more than two characters before the change, the leading
                // character of cardText is dropped.
                if (activity.pageState == 0 && beforeLength > 2)
                    activity.cardText = activity.cardText.substring(1, activity.cardText.length());
                // If the old formatted text has a space at the cursor, a separator was deleted, so
                // the digit before it is removed instead. Example: backspacing the space in 1234
                // 5678 leaves the cursor at 4, giving 123 5678 with the cursor at 3 before
                // reformatting.
                if (" ".equals(activity.cardText.subSequence(activity.pageState, activity.pageState + 1))) {
                    activity.cardText = (new StringBuilder(activity.cardText.substring(0, activity.pageState - 1))).append(activity.cardText.substring(activity.pageState, activity.cardText.length())).toString();
                    activity.pageState--;
                    activity.cardText = activity.formatCardNumber(activity.cardText.replace(" ", "").trim());
                } else if (activity.pageState == 0 && activity.cardText.length() == 1) {
                    activity.cardText = "";
                    activity.pageState = 0;
                } else {
                    // Other deletions go through the same marker reformatting as insertions.
                    temp = (new StringBuilder("")).append(charsequence).insert(activity.pageState, "A").toString().replace(" ", "").trim();
                    string = activity.formatCardNumber(temp);
                    activity.pageState = string.split("A")[0].length();
                    string = string.replace("A", "").replace(" ", "").trim();
                    activity.cardText = activity.formatCardNumber(string);
                }
            }
        }
    }
}
