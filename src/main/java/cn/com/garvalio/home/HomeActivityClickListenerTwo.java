/*
 * Holds only the HomeActivity_ reference given at construction and passes the clicked view through
 * unchanged on each click.
 */
package cn.com.garvalio.home;

import android.view.View;

/**
 * Forwards every click to handleClick of HomeActivity_.
 */
class HomeActivityClickListenerTwo implements View.OnClickListener {
    final HomeActivity_ outer_;

    HomeActivityClickListenerTwo(HomeActivity_ outer_) {
        this.outer_ = outer_;
    }

    @Override
    public void onClick(View v) {
        outer_.handleClick(v);
    }
}
