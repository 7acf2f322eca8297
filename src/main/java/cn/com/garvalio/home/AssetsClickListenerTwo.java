/*
 * Hands each clicked view unchanged to onViewClick of the MyAssetsActivity_ it was built with.
 */
package cn.com.garvalio.home;

import android.view.View;

class AssetsClickListenerTwo implements View.OnClickListener {
    final MyAssetsActivity_ outer_;

    AssetsClickListenerTwo(MyAssetsActivity_ outer_) {
        this.outer_ = outer_;
    }

    @Override
    public void onClick(View v) {
        outer_.onViewClick(v);
    }
}
