/*
 * Keeps one LoginActivity_ reference and relays each click to its handleClick, passing the clicked
 * View through unchanged.
 */
package cn.com.garvalio.login;

import android.view.View;

/**
 * Forwards the title-right open-account area to LoginBaseActivity.handleClick.
 */
class OpenAccountClickListener
  implements View.OnClickListener
{
  final LoginActivity_ activity;
  
  OpenAccountClickListener(LoginActivity_ paramLoginActivity_)
  {
    this.activity = paramLoginActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
