/*
 * Sends taps on the login button to the activity's shared handleClick, which chooses the action by
 * view id.
 */
package cn.com.garvalio.login;

import android.view.View;

/**
 * Forwards the login button to LoginBaseActivity.handleClick.
 */
class LoginButtonClickListener
  implements View.OnClickListener
{
  final LoginActivity_ activity;
  
  LoginButtonClickListener(LoginActivity_ paramLoginActivity_)
  {
    this.activity = paramLoginActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
