/*
 * Logout button of a HomeActivity's message dialog: it closes the dialog, clears the user session
 * and reruns the activity's onStart so the screen reloads.
 */
package cn.com.garvalio.home;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class HomeLogoutClickListener implements View.OnClickListener {
    final HomeActivity outer_;

    HomeLogoutClickListener(HomeActivity outer_) {
        this.outer_ = outer_;
    }

    /**
     * Dismisses the dialog and logs out before calling onStart, so the reload runs without the old
     * session.
     */
    @Override
    public void onClick(View v) {
        // 注销当前用户session
        outer_.messageDialog.dismiss();
        UserSession.logout(outer_.activity);
        // 刷新加载
        outer_.onStart();
    }
}
