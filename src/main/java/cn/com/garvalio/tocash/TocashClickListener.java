/*
 * Passes every click on to TocashActivity_.handleClick with the view, keeping all handling in that
 * method.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class TocashClickListener implements View.OnClickListener {
    final TocashActivity_ activity;

    TocashClickListener(TocashActivity_ tocashActivity_) {
        this.activity = tocashActivity_;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick(v);
    }
}
