package cn.com.garvalio.home;

/**
 * Holds one JSON response and passes it to MyAssetsActivity_.access$100 when run.
 */
class AssetsRunnable implements Runnable {
    final MyAssetsActivity_ outer_;
    private final String json;

    AssetsRunnable(MyAssetsActivity_ outer_, String json) {
        this.outer_ = outer_;
        this.json = json;
    }

    @Override
    public void run() {
        MyAssetsActivity_.access$100(outer_, json);
    }
}
