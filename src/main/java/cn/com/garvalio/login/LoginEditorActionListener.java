/*
 * Keyboard action listener that ignores which action or key fired and always calls attemptLogin.
 */
package cn.com.garvalio.login;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action key in the password or captcha field logs in, as the login button does.
 */
class LoginEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LoginBaseActivity activity;
  
  LoginEditorActionListener(LoginBaseActivity paramLoginBaseActivity)
  {
    this.activity = paramLoginBaseActivity;
  }
  
  @Override
  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    this.activity.attemptLogin();
    // Returning true marks every action as handled, so the keyboard's default handling for that
    // key does not run.
    return true;
  }
}
