/*
 * Sends taps on the hotline row to the activity's shared handleClick, which chooses the action by
 * view id.
 */
package cn.com.garvalio.login;

import android.view.View;

/**
 * Forwards the hotline row to LoginBaseActivity.handleClick.
 */
class DialClickListener
  implements View.OnClickListener
{
  final LoginActivity_ activity;
  
  DialClickListener(LoginActivity_ paramLoginActivity_)
  {
    this.activity = paramLoginActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
