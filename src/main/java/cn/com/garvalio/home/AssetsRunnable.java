package cn.com.garvalio.home;

/**
 * Holds one JSON response and passes it to MyAssetsActivity_.callSuperShowAssets when run.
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
        MyAssetsActivity_.callSuperShowAssets(outer_, json);
    }
}
