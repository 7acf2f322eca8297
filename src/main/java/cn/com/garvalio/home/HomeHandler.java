package cn.com.garvalio.home;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
    final HomeActivity outer_;

    HomeHandler(HomeActivity outer_) {
        this.outer_ = outer_;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only message 101 is handled, and it calls reloadNetvalues. Other codes are ignored.
            case 101: {
                outer_.reloadNetvalues();
                break;
            }
        }
    }
}
