/*
 * Wraps one MarketActivity_ as a BackgroundExecutor.Task whose execute fetches market data through
 * the static callSuperFetchMarketFromNetwork bridge.
 */
package cn.com.garvalio.home;

import org.androidannotations.api.BackgroundExecutor;

class MarketFetchTask extends BackgroundExecutor.Task {
    final MarketActivity_ outer_;

    MarketFetchTask(MarketActivity_ outer_, String id, int delay, String serial) {
        super(id, delay, serial);
        this.outer_ = outer_;
    }

    @Override
    public void execute() {
        try {
            MarketActivity_.callSuperFetchMarketFromNetwork(outer_);
        }
        catch (Throwable e) {
            // Any throwable from the fetch goes to the default handler instead of being lost in
            // the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
