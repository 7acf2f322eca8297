/*
 * Passes the captcha field's view and its new focus state straight through, so the activity's
 * single handleFocusChange decides the effect for each field.
 */
package cn.com.garvalio.login;

import android.view.View;

/**
 * Forwards focus changes of the captcha field to LoginBaseActivity.handleFocusChange.
 */
class CodeFocusListener
  implements View.OnFocusChangeListener
{
  final LoginActivity_ activity;
  
  CodeFocusListener(LoginActivity_ paramLoginActivity_)
  {
    this.activity = paramLoginActivity_;
  }
  
  @Override
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    this.activity.handleFocusChange(paramView, paramBoolean);
  }
}
