/*
 * The same relay as PrimaryActionClickListener: both call one handleClick, so the action taken
 * depends only on the View passed in.
 */
package cn.com.garvalio.login;

import android.view.View;

/**
 * Forwards "其他账户登录" to LoginPwdBaseActivity.handleClick.
 */
class SecondaryActionClickListener
  implements View.OnClickListener
{
  final LoginPwdActivity_ activity;
  
  SecondaryActionClickListener(LoginPwdActivity_ paramLoginPwdActivity_)
  {
    this.activity = paramLoginPwdActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
