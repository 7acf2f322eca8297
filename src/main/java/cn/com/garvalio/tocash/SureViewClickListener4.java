/*
 * Sends each click to TocashSureActivity_.handleClick along with the clicked view, keeping the
 * handling in one method.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class SureViewClickListener4 implements View.OnClickListener {
    final TocashSureActivity_ activity;

    SureViewClickListener4(TocashSureActivity_ tocashSureActivity_) {
        this.activity = tocashSureActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
