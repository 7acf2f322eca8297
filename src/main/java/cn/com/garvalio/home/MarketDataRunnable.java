package cn.com.garvalio.home;

/**
 * Holds one JSON response and passes it to MarketActivity_.callSuperShowMarketData when run.
 */
class MarketDataRunnable implements Runnable {
    final MarketActivity_ outer_;
    private final String json;

    MarketDataRunnable(MarketActivity_ outer_, String json) {
        this.outer_ = outer_;
        this.json = json;
    }

    @Override
    public void run() {
        MarketActivity_.callSuperShowMarketData(outer_, json);
    }
}
