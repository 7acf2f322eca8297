/*
 * Sends taps on the captcha image to the activity's shared handleClick, which chooses the action
 * by view id.
 */
package cn.com.garvalio.login;

import android.view.View;

/**
 * Forwards taps on the captcha image to LoginBaseActivity.handleClick.
 */
class CaptchaClickListener
  implements View.OnClickListener
{
  final LoginActivity_ activity;
  
  CaptchaClickListener(LoginActivity_ paramLoginActivity_)
  {
    this.activity = paramLoginActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
