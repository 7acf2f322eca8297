/*
 * Holds one LoginActivity_ and passes every focus change straight to its handleFocusChange: the
 * View, and whether it gained or lost focus.
 */
package cn.com.garvalio.login;

import android.view.View;

/**
 * Forwards focus changes of the password field to LoginBaseActivity.handleFocusChange.
 */
class PasswordFocusListener
  implements View.OnFocusChangeListener
{
  final LoginActivity_ activity;
  
  PasswordFocusListener(LoginActivity_ paramLoginActivity_)
  {
    this.activity = paramLoginActivity_;
  }
  
  @Override
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    this.activity.handleFocusChange(paramView, paramBoolean);
  }
}
