package cn.com.garvalio.home;

/**
 * Holds one status and passes it to HomeActivity_.callSuperHandleNetvalues when run.
 */
class HomeStatusRunnable implements Runnable {
    final HomeActivity_ outer_;
    private final String status;

    HomeStatusRunnable(HomeActivity_ outer_, String status) {
        this.outer_ = outer_;
        this.status = status;
    }

    @Override
    public void run() {
        HomeActivity_.callSuperHandleNetvalues(outer_, status);
    }
}
