package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.util.UserSession;

/**
 * Click handler that closes the activity's dialog3 and then sends the root-opened broadcast.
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
    // dialog3 must already be set, or this throws before the broadcast goes out.
    this.activity.dialog3.dismiss();
    UserSession.broadcastRootOpened(this.activity);
  }
}
