/*
 * Receives a SlidingMenu's opened event for HomeActivity. onOpened has an empty body, so opening
 * the menu triggers nothing.
 */
package cn.com.garvalio.home;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class HomeSlidingMenuListener implements SlidingMenu.OnOpenedListener {
    final HomeActivity outer_;

    HomeSlidingMenuListener(HomeActivity outer_) {
        this.outer_ = outer_;
    }

    @Override
    public void onOpened() {
    }
}
