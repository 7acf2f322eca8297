/*
 * Holds one LoginActivity_ and passes each checked-state change, the button and its new state, to
 * handleCheckedChange, so the handler sees both ticking and unticking.
 */
package cn.com.garvalio.login;

import android.widget.CompoundButton;

/**
 * Forwards the remember-account box to LoginBaseActivity.handleCheckedChange.
 */
class RememberCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LoginActivity_ activity;
  
  RememberCheckedListener(LoginActivity_ paramLoginActivity_)
  {
    this.activity = paramLoginActivity_;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.activity.handleCheckedChange(paramCompoundButton, paramBoolean);
  }
}
