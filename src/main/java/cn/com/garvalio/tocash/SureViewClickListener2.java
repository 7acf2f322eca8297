/*
 * Passes every click on to TocashSureActivity_.handleClick with the view, keeping all handling in
 * that method.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class SureViewClickListener2 implements View.OnClickListener {
    final TocashSureActivity_ activity;

    SureViewClickListener2(TocashSureActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick(v);
    }
}
