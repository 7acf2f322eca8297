/*
 * Forwards each click to TocashActivity_.handleClick with the clicked view, so handling stays in
 * that method.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class TocashClickListener2 implements View.OnClickListener {
    final TocashActivity_ activity;

    TocashClickListener2(TocashActivity_ tocashActivity_) {
        this.activity = tocashActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
