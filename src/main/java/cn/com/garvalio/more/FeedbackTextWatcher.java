/*
 * Tracks the opinion length after each edit, showing 500 minus the length in the count view and
 * setting the opinionState that onButtonClick checks.
 */
package cn.com.garvalio.more;

import android.text.Editable;
import android.text.TextWatcher;

class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity_) {
        activity = activity_;
    }

    @Override
    public void beforeTextChanged(CharSequence s_, int start_, int count_, int after_) {
    }

    @Override
    public void onTextChanged(CharSequence s_, int start_, int before_, int count_) {
    }

    @Override
    public void afterTextChanged(Editable s_) {
        int count = 500 - s_.length();
        activity.wordCountView.setText(new StringBuilder(String.valueOf(count)).toString());
        // Under 10 is "less", over 500 is "more", and 10 through 500 inclusive is "ok"; e.g. 501
        // characters shows -1 and is "more".
        if (s_.length() > 500) {
            activity.opinionState = "more";
        } else if (s_.length() < 10) {
            activity.opinionState = "less";
        } else {
            activity.opinionState = "ok";
        }
    }
}
