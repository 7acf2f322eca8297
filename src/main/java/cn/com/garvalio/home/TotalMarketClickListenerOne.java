/*
 * Sends each click to onTabClick of the TotalMarketActivity_ given at construction, which finishes
 * or switches tabs by view id.
 */
package cn.com.garvalio.home;

import android.view.View;

class TotalMarketClickListenerOne implements View.OnClickListener {
    final TotalMarketActivity_ outer_;

    TotalMarketClickListenerOne(TotalMarketActivity_ outer_) {
        this.outer_ = outer_;
    }

    @Override
    public void onClick(View v) {
        outer_.onTabClick(v);
    }
}
