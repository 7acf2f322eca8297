/*
 * Forwards each click, view included, to onViewClick on the MoreActivity_ supplied when the
 * listener was constructed.
 */
package cn.com.garvalio.more;

import android.view.View;

class MoreSettingsClickListener
  implements View.OnClickListener
{
  final MoreActivity_ activity;

  MoreSettingsClickListener(MoreActivity_ paramMoreActivity_)
  {
    this.activity = paramMoreActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onViewClick(paramView);
  }
}
