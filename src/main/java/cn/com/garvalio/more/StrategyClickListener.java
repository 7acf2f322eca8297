/*
 * Click listener holding a StrategyActivity_ reference. Each click is passed unchanged, view
 * included, to that activity's onViewClick.
 */
package cn.com.garvalio.more;

import android.view.View;

class StrategyClickListener
  implements View.OnClickListener
{
  final StrategyActivity_ activity;

  StrategyClickListener(StrategyActivity_ paramStrategyActivity_)
  {
    this.activity = paramStrategyActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onViewClick(paramView);
  }
}
