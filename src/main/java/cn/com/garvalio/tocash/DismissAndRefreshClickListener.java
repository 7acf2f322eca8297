/*
 * Closes the retry dialog of a TocashSureActivity and reopens the password dialog, so the password
 * can be entered again.
 */
package cn.com.garvalio.tocash;

import android.view.View;

class DismissAndRefreshClickListener implements View.OnClickListener {
    final TocashSureActivity activity;

    DismissAndRefreshClickListener(TocashSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.retryDialog.dismiss();
        activity.showPasswordDialog();
    }
}
