package cn.com.garvalio.home;

/**
 * Holds one message and passes it to HomeActivity_.callSuperHandleCapital when run.
 */
class HomeMessageRunnable implements Runnable {
    final HomeActivity_ outer_;
    private final String message;

    HomeMessageRunnable(HomeActivity_ outer_, String message) {
        this.outer_ = outer_;
        this.message = message;
    }

    @Override
    public void run() {
        HomeActivity_.callSuperHandleCapital(outer_, message);
    }
}
