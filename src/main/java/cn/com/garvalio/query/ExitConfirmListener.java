/*
 * Handles the confirm button of the trade-detail exit dialog. It dismisses the activity's
 * exitDialog, which the exit case of onViewClicked set up beforehand, and then logs out through
 * UserSession.logout(activity).
 */
package cn.com.garvalio.query;

import android.view.View;

import cn.com.garvalio.util.UserSession;

class ExitConfirmListener
    implements android.view.View.OnClickListener
{

    final TradeDetailBaseActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.exitDialog.dismiss();
        UserSession.logout(activity);
    }

    ExitConfirmListener(TradeDetailBaseActivity activity)
    {
        super();
        this.activity = activity;
    }
}
