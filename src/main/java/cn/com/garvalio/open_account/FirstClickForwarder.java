/*
 * Click listener that sends every click, with the clicked view, to the stored activity's
 * handleClick, where per-view handling happens.
 */
package cn.com.garvalio.open_account;

import android.view.View;

class FirstClickForwarder
  implements View.OnClickListener
{
  final OpenAccountActivity1_ activity;
  
  FirstClickForwarder(OpenAccountActivity1_ paramOpenAccountActivity1_)
  {
    this.activity = paramOpenAccountActivity1_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
