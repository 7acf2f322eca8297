/*
 * Forwards each click to TocashSureActivity_.handleClick with the clicked view, so the click
 * handling stays in that method.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class SureViewClickListener3 implements View.OnClickListener {
    final TocashSureActivity_ activity;

    SureViewClickListener3(TocashSureActivity_ tocashSureActivity_) {
        this.activity = tocashSureActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
