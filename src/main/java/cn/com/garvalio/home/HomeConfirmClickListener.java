/*
 * On confirm, opens the risk disclosure screen with the session's customer appellation and ID
 * number, then dismisses HomeActivity's messageDialog. Both outer_.activity and
 * outer_.messageDialog must be set before a click.
 */
package cn.com.garvalio.home;

import android.view.View;

import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.UserSession;

class HomeConfirmClickListener implements View.OnClickListener {
    final HomeActivity outer_;

    HomeConfirmClickListener(HomeActivity outer_) {
        this.outer_ = outer_;
    }

    @Override
    public void onClick(View v) {
        // 跳转到风险提示
        String name = UserSession.getCustomerAppellation();
        String idNo = UserSession.getIdNoOrEmpty();
        ActivityLauncher.openRiskDisclosureAlt(outer_.activity, name, idNo, false);
        outer_.messageDialog.dismiss();
    }
}
