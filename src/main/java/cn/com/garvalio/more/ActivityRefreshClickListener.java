package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.util.UserSession;

/**
 * Click handler that closes the activity's messageDialog and then sends the root-opened broadcast.
 */
class ActivityRefreshClickListener
  implements View.OnClickListener
{
  final MoreBaseActivity activity;

  ActivityRefreshClickListener(MoreBaseActivity paramMoreBaseActivity)
  {
    this.activity = paramMoreBaseActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // messageDialog must already be set, or this throws before the broadcast goes out.
    this.activity.messageDialog.dismiss();
    UserSession.broadcastRootOpened(this.activity);
  }
}
