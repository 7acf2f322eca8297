/*
 * Dismisses the MessageDialog handed in at construction when clicked, so each instance of this
 * listener is tied to one specific dialog.
 */
package cn.com.garvalio.tocash;

import android.view.View;

import cn.com.garvalio.view.MessageDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final TocashActivity activity;
    private final MessageDialog actionDialog;

    DismissDialogClickListener(TocashActivity activity, MessageDialog messageDialog) {
        this.activity = activity;
        this.actionDialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        this.actionDialog.dismiss();
    }
}
