/*
 * Holds one LoginPwdActivity_ and relays each click to handleClick; SecondaryActionClickListener
 * calls the same method, so any difference in behaviour must come from the View passed.
 */
package cn.com.garvalio.login;

import android.view.View;

/**
 * Forwards "忘记手势密码" to LoginPwdBaseActivity.handleClick.
 */
class PrimaryActionClickListener
  implements View.OnClickListener
{
  final LoginPwdActivity_ activity;
  
  PrimaryActionClickListener(LoginPwdActivity_ paramLoginPwdActivity_)
  {
    this.activity = paramLoginPwdActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
