/*
 * Lets the announcement result be queued as a Runnable, so the HomeActivity_ handler is called
 * only when whoever received it runs it.
 */
package cn.com.garvalio.home;

/**
 * Holds one subtitle and passes it to HomeActivity_.callSuperHandleAnnouncements when run.
 */
class HomeAnnouncementsRunnable implements Runnable {
    final HomeActivity_ outer_;
    private final String subtitle;

    HomeAnnouncementsRunnable(HomeActivity_ outer_, String subtitle) {
        this.outer_ = outer_;
        this.subtitle = subtitle;
    }

    @Override
    public void run() {
        HomeActivity_.callSuperHandleAnnouncements(outer_, subtitle);
    }
}
