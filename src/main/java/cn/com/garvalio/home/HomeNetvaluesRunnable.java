/*
 * Lets the netvalue status be queued as a Runnable; the HomeActivity_ handler receives it only
 * when the Runnable is run.
 */
package cn.com.garvalio.home;

/**
 * Holds one status and passes it to HomeActivity_.callSuperHandleNetvalues when run.
 */
class HomeNetvaluesRunnable implements Runnable {
    final HomeActivity_ outer_;
    private final String status;

    HomeNetvaluesRunnable(HomeActivity_ outer_, String status) {
        this.outer_ = outer_;
        this.status = status;
    }

    @Override
    public void run() {
        HomeActivity_.callSuperHandleNetvalues(outer_, status);
    }
}
