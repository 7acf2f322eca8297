/*
 * Hands TocashActivity_ a capital-mode result later. The fund share, intent and response string
 * are kept together and reach the handler in the order fundShare, intent, message, as one call per
 * run.
 */
package cn.com.garvalio.tocash;

import android.content.Intent;

import cn.com.garvalio.bean.ToCashBean;

class TocashCapitalModeResultRunnable implements Runnable {
    final TocashActivity_ activity;
    private final ToCashBean.FundShare fundShare;
    private final Intent intent;
    private final String message;

    /**
     * All three values are captured at construction; later changes to the intent object still show
     * when run.
     */
    TocashCapitalModeResultRunnable(TocashActivity_ activity, ToCashBean.FundShare fundShare, Intent intent, String str) {
        this.activity = activity;
        this.fundShare = fundShare;
        this.intent = intent;
        this.message = str;
    }

    @Override
    public void run() {
        TocashActivity_.callSuperHandleCapitalModeResult(this.activity, this.fundShare, this.intent, this.message);
    }
}
