/*
 * Click listener that does no work itself. Every click goes with its view to the held
 * MoreActivity_'s onViewClick.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreFeedbackClickListener
  implements View.OnClickListener
{
  final MoreActivity_ activity;

  MoreFeedbackClickListener(MoreActivity_ paramMoreActivity_)
  {
    this.activity = paramMoreActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onViewClick(paramView);
  }
}
