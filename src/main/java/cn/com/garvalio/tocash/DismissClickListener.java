/*
 * Closes the TocashSureActivity's retry dialog on click, without reopening the password dialog or
 * doing anything more.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TocashSureActivity activity;

    DismissClickListener(TocashSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.retryDialog.dismiss();
    }
}
