/*
 * Lets the sliding menu close be posted as a Runnable and carried out later on the held
 * HomeActivity_.
 */
package cn.com.garvalio.home;

/**
 * When run, calls HomeActivity_.callSuperCloseSlidingMenu on the held activity.
 */
class HomeCloseSlidingMenuRunnable implements Runnable {
    final HomeActivity_ outer_;

    HomeCloseSlidingMenuRunnable(HomeActivity_ outer_) {
        this.outer_ = outer_;
    }

    @Override
    public void run() {
        HomeActivity_.callSuperCloseSlidingMenu(outer_);
    }
}
