/*
 * On the result dialog's button, sets RESULT_OK, adds the first collection entry's riskabilityName
 * as an extra only when fromOpen is true, and finishes the activity.
 */
package cn.com.garvalio.open_account;

import android.app.Activity;
import android.content.Intent;

import cn.com.garvalio.bean.RiskResultInfoBean;

class RiskResultClickListener implements android.view.View.OnClickListener {

    final RiskAssessmentActivity activity;
    private final RiskResultInfoBean riskinfo;

    RiskResultClickListener(RiskAssessmentActivity riskactivity, RiskResultInfoBean riskinfo1) {
        activity = riskactivity;
        riskinfo = riskinfo1;
    }

    @Override
    public void onClick(android.view.View view) {

        if (activity.fromOpen) {
            Intent intent = new Intent();
            intent.putExtra("riskabilityName", riskinfo.body.collection.get(0).riskabilityName);
            activity.setResult(Activity.RESULT_OK, intent);
        } else {
            activity.setResult(Activity.RESULT_OK);
        }

        activity.finish();
    }

}
