/*
 * Lets the not-logged-in view be shown later by posting this Runnable for the held HomeActivity_.
 */
package cn.com.garvalio.home;

/**
 * When run, calls HomeActivity_.callSuperShowNoLoginView on the held activity.
 */
class HomeNoLoginViewRunnable implements Runnable {
    final HomeActivity_ outer_;

    HomeNoLoginViewRunnable(HomeActivity_ outer_) {
        this.outer_ = outer_;
    }

    @Override
    public void run() {
        HomeActivity_.callSuperShowNoLoginView(outer_);
    }
}
