package cn.com.garvalio.tocash;

class TocashBackgroundTask extends a.a.a.b {
    final TocashActivity_ activity;

    /**
     * id, delay and tag go to the superclass; the task itself carries only the activity.
     */
    TocashBackgroundTask(TocashActivity_ activity, String id, int delay, String tag) {
        super(id, delay, tag);
        this.activity = activity;
    }

    @Override
    public void a() {
        // Failures are handed to the default uncaught exception handler
        try {
            TocashActivity_.access$000(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
