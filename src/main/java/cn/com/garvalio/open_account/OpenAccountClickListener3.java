/*
 * Hands every click directly to the stored OpenAccountActivity2_ by calling its onClick with the
 * clicked view.
 */
package cn.com.garvalio.open_account;

import android.view.View;

class OpenAccountClickListener3 implements View.OnClickListener {
    final OpenAccountActivity2_ activity;

    OpenAccountClickListener3(OpenAccountActivity2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
