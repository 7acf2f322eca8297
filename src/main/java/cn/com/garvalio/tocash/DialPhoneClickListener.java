/*
 * Opens the phone dialer with a given number from a TocashActivity, after closing the dialog that
 * offered the call.
 */
package cn.com.garvalio.tocash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.garvalio.view.MessageDialog;

class DialPhoneClickListener implements View.OnClickListener {
    final TocashActivity activity;
    private final String phoneNumber;
    private final MessageDialog actionDialog;

    DialPhoneClickListener(TocashActivity activity, String str, MessageDialog messageDialog) {
        this.activity = activity;
        this.phoneNumber = str;
        this.actionDialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        // For a number 12345 this yields tel:12345; the number is used as given.
        String url = "tel:" + this.phoneNumber;
        this.actionDialog.dismiss();
        Intent intent = new Intent();
        // The DIAL action only fills in the dialer, so the user still places the call.
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }
}
