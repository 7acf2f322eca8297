/*
 * Confirm action for the dial prompt built by DialUtil. It closes the dialog and opens the phone
 * dialer with the number filled in as a tel: URI, leaving the user to place the call.
 */
package cn.com.garvalio.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.garvalio.view.MessageDialog;

class DialClickListener implements View.OnClickListener {

    private final String phoneNumber;

    private final MessageDialog dialog;

    private final Context context;

    DialClickListener(String phoneNumber, MessageDialog dialog, Context context) {
        this.phoneNumber = phoneNumber;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String uri_temp = "tel:" + phoneNumber;
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse(uri_temp));
        context.startActivity(intent);
    }

}
