/*
 * Builds one intent for TocashRequestActivity_ at creation and fills it in as the user picks a
 * fund share from TocashActivity's list.
 */
package cn.com.garvalio.tocash;

import android.content.Intent;

import cn.com.garvalio.adapter.ShareActionListener;
import cn.com.garvalio.bean.ToCashBean;

class FundShareSelectListener implements ShareActionListener {
    final TocashActivity activity;
    /**
     * onShareClicked writes extras into this single intent, and onPositionClicked passes it on to
     * verifyCapitalMode.
     */
    Intent intent;

    FundShareSelectListener(TocashActivity activity) {
        this.activity = activity;
        this.intent = TocashRequestActivity_.createIntentBuilder(activity.activity).getIntent();
    }

    @Override
    public void onPositionClicked(int position) {
        activity.verifyCapitalMode(this.intent, (ToCashBean.FundShare) activity.shareList.get(position));
    }

    @Override
    public void onShareClicked(ToCashBean.FundShare fundShare) {
        // Later clicks overwrite these two extras.
        this.intent.putExtra("fundShareReal", fundShare);
        this.intent.putExtra("totalSum", activity.totalAmount);
    }
}
