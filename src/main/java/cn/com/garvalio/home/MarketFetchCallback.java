/*
 * Routes a JSON string delivered through JsonResultCallback to MarketBaseActivity. Non-empty text
 * is shown directly, null or empty text triggers a network fetch, and a reset message is sent
 * first in both cases.
 */
package cn.com.garvalio.home;

import android.text.TextUtils;

class MarketFetchCallback implements JsonResultCallback {
    final MarketBaseActivity outer_;

    MarketFetchCallback(MarketBaseActivity outer_) {
        this.outer_ = outer_;
    }

    @Override
    public void onResult(String json) {
        outer_.sendResetMessage();
        if (!TextUtils.isEmpty(json)) {
            outer_.showMarketData(json);
        }
        else {
            outer_.fetchMarketFromNetwork();
        }
    }
}
