/*
 * Forwards each click and its source view to onViewClick on the MoreActivity_ passed in at
 * construction.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreHelpClickListener
  implements View.OnClickListener
{
  final MoreActivity_ activity;

  MoreHelpClickListener(MoreActivity_ paramMoreActivity_)
  {
    this.activity = paramMoreActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onViewClick(paramView);
  }
}
