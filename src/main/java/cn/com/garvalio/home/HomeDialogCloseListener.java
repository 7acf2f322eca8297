/*
 * Dismisses the MessageDialog stored as the clicked view's tag and then finishes HomeActivity. The
 * view's tag must hold that dialog or the cast fails.
 */
package cn.com.garvalio.home;

import android.view.View;

import cn.com.garvalio.view.MessageDialog;

class HomeDialogCloseListener implements View.OnClickListener {
    final HomeActivity outer_;

    HomeDialogCloseListener(HomeActivity outer_) {
        this.outer_ = outer_;
    }

    @Override
    public void onClick(View v) {
        MessageDialog dialog = (MessageDialog) v.getTag();
        dialog.dismiss();
        outer_.finish();
    }
}
