/*
 * Sends taps on the account clear button to the activity's shared handleClick, which picks the
 * action by view id.
 */
package cn.com.garvalio.login;

import android.view.View;

/**
 * Forwards the account clear button to LoginBaseActivity.handleClick.
 */
class ClearAccountClickListener
  implements View.OnClickListener
{
  final LoginActivity_ activity;
  
  ClearAccountClickListener(LoginActivity_ paramLoginActivity_)
  {
    this.activity = paramLoginActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
