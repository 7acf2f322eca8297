/*
 * Fills a caller-supplied MessageDialog with a prompt to call the number, wiring its confirm
 * button to dialing and its cancel button to dismissal. It does not show the dialog itself.
 */
package cn.com.garvalio.util;

import android.content.Context;

import cn.com.garvalio.view.MessageDialog;

public class DialUtil {

    public static void showDialConfirm(MessageDialog dialog, String phoneNumber,Context context) {
        dialog.setTitle("温馨提示");
        dialog.setMessage("拨打" + phoneNumber + "？");
        dialog.setConfirmListener(new DialClickListener(phoneNumber, dialog, context));
        dialog.setCancelListener(new DismissClickListener(dialog));
    }

}
