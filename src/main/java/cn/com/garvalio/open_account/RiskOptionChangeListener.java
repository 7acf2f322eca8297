/*
 * Tracks one question's choice: on each change it makes the newly checked button the only tracked
 * one for its index, maps the option's leading letter to an answer code, and stores it in the
 * activity's answers map under that question's qno.
 */
package cn.com.garvalio.open_account;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RiskOptionChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final RiskAssessmentActivity activity;
    private final int index;

    RiskOptionChangeListener(RiskAssessmentActivity riskactivity, int i) {
        activity = riskactivity;
        index = i;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        RadioButton selectedButton = (RadioButton) activity.findViewById(radioGroup
                .getCheckedRadioButtonId());

        // The previous button for this question is unchecked by hand and replaced in
        // selectedButtons.
        if (activity.selectedButtons[index] != selectedButton) {
            if (activity.selectedButtons[index] != null) {
                activity.selectedButtons[index].setChecked(false);
            }
            selectedButton.setChecked(true);
            activity.selectedButtons[index] = selectedButton;
        }
        String answerText = selectedButton.getText().toString();

        // The first character of the trimmed label picks the code: A gives 001 through F giving
        // 006, anything else gives an empty string. Example: a label starting with B gives 002.
        String answer = ("A".equals(answerText.trim().subSequence(0, 1)) ? "001"
                : ("B".equals(answerText.trim().subSequence(0, 1)) ? "002"
                : ("C".equals(answerText.trim().subSequence(0, 1)) ? "003"
                : ("D".equals(answerText.trim().subSequence(0, 1)) ? "004"
                : ("E".equals(answerText.trim().subSequence(0, 1)) ? "005"
                : ("F".equals(answerText.trim().subSequence(0, 1)) ? "006" : ""))))));

        // The qno comes from collections at the same index the RadioGroup was built for.
        activity.answers.put(activity.collections.get(index).qno, answer);
    }
}
