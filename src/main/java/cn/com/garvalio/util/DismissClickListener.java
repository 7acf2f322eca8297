/*
 * Cancel action for the dial prompt: it closes the dialog it was built with and does nothing else.
 */
package cn.com.garvalio.util;

import android.view.View;

import cn.com.garvalio.view.MessageDialog;

class DismissClickListener implements View.OnClickListener {

    private final MessageDialog dialog;

    DismissClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
