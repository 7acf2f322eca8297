/*
 * Closes the password dialog of a TocashSureActivity on click, hiding the soft keyboard for that
 * dialog first.
 */
package cn.com.garvalio.tocash;

import android.view.View;

import cn.com.garvalio.util.CommonUtils;

class ConfirmDismissClickListener implements View.OnClickListener {
    final TocashSureActivity activity;

    ConfirmDismissClickListener(TocashSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs before dismiss, while the dialog is still showing.
        CommonUtils.hideKeyboard(activity.activity, activity.passwordDialog);
        activity.passwordDialog.dismiss();
    }
}
