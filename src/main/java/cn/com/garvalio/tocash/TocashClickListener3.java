/*
 * Sends each click to TocashActivity_.handleClick along with its view, keeping the handling in one
 * method.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class TocashClickListener3 implements View.OnClickListener {
    final TocashActivity_ activity;

    TocashClickListener3(TocashActivity_ tocashActivity_) {
        this.activity = tocashActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
