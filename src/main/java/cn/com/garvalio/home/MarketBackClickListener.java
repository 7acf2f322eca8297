/*
 * On click, calls closeActivity, which MarketBaseActivity implements as a plain finish.
 */
package cn.com.garvalio.home;

import android.view.View;

class MarketBackClickListener implements View.OnClickListener {
    final MarketActivity_ outer_;

    MarketBackClickListener(MarketActivity_ outer_) {
        this.outer_ = outer_;
    }

    @Override
    public void onClick(View v) {
        outer_.closeActivity();
    }
}
