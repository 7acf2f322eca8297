/*
 * Sends taps on the title back button to the activity's shared handleClick, which picks the action
 * by view id.
 */
package cn.com.garvalio.login;

import android.view.View;

/**
 * Forwards the title back button to LoginBaseActivity.handleClick.
 */
class BackButtonClickListener
  implements View.OnClickListener
{
  final LoginActivity_ activity;
  
  BackButtonClickListener(LoginActivity_ paramLoginActivity_)
  {
    this.activity = paramLoginActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
