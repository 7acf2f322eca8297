/*
 * Lets the capital result be queued as a Runnable; the HomeActivity_ handler gets the message only
 * when it is run.
 */
package cn.com.garvalio.home;

/**
 * Holds one message and passes it to HomeActivity_.callSuperHandleCapital when run.
 */
class HomeCapitalRunnable implements Runnable {
    final HomeActivity_ outer_;
    private final String message;

    HomeCapitalRunnable(HomeActivity_ outer_, String message) {
        this.outer_ = outer_;
        this.message = message;
    }

    @Override
    public void run() {
        HomeActivity_.callSuperHandleCapital(outer_, message);
    }
}
