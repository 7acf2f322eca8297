/*
 * Gesture lock screen: initViews adds a PatternLockView whose confirmPassword passes the drawn
 * pattern to handleLoginResponse, which compares it with the pattern saved for the current user
 * and reports through postResult. A match clears the wrong-attempt counter and finishes; a miss
 * increments the counter and shows a toast, and once it reaches MAX_TIMES the login screen opens
 * to reset the password. The saved pattern and the counter live in one SharedPreferences file
 * named after the user's ID card number.
 */
package cn.com.garvalio.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvalio.R;
import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.more.MoreLockPwdActivityStep2_;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.PatternLockView;

/**
 * The gesture check shown when the app comes back from the background: the drawn pattern is
 * compared with the stored one; after MAX_TIMES wrong ones the user logs in again.
 */
public class LoginPwdBaseActivity
  extends BaseActivity
{
  private static final int MAX_TIMES = 5;
  LinearLayout mainLayout;
  LinearLayout contentLayout;
  LinearLayout bottomLayout;
  TextView primaryActionText;
  TextView secondaryActionText;
  
  private SharedPreferences getLockPreferences()
  {
    // Mode 0 is MODE_PRIVATE, and because the file name includes the current user's ID card
    // number, each user has a separate pattern and counter.
    return getSharedPreferences(UserSession.getIdCardNumber() + "GUE_PWD", 0);
  }
  
  void initViews()
  {
    DisplayMetrics localDisplayMetrics = getResources().getDisplayMetrics();
    // These are static fields of MoreLockPwdActivityStep2_, so the values set here are the ones
    // every reader of those fields sees.
    MoreLockPwdActivityStep2_.screenWidth = localDisplayMetrics.widthPixels;
    MoreLockPwdActivityStep2_.screenHeight = localDisplayMetrics.heightPixels;
    contentLayout.addView(new PatternLockView(this)
    {
      @Override
      public void confirmPassword()
      {
        handleLoginResponse(getPwd());
      }
    });
  }
  
  private void openLogin(String paramString)
  {
    Intent localIntent = LoginActivity_.createIntent(this).build();
    localIntent.putExtra(paramString, true);
    startActivity(localIntent);
  }
  
  protected void handleClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.tv_login_pwd_forget: 
      openLogin("isGotoResetPwd");
      break;
    case R.id.tv_login_pwd_others: 
      openLogin("isFromLoginPwd");
      break;
    default: 
      break;
    }
  }
  
  /**
   * Checks the drawn pattern (LoginPwdActivity_ runs it off the main thread) and counts wrong ones
   * in LoginTimes; a null result means it was right.
   */
  protected void handleLoginResponse(String paramString)
  {
    SharedPreferences localSharedPreferences = getLockPreferences();
    // Inside the file the pattern's key is the same name as the file itself; if no pattern is
    // saved the lookup yields null, which never equals a non-null drawn pattern.
    if (paramString.equals(localSharedPreferences.getString(UserSession.getIdCardNumber() + "GUE_PWD", null)))
    {
      // commit writes synchronously, so the counter is back at zero before the screen finishes.
      localSharedPreferences.edit().putInt("LoginTimes", 0).commit();
      postResult(null);
      return;
    }
    // With MAX_TIMES 5, the first miss stores 1 and reports 4 tries left; the fifth miss stores 5,
    // fails i < 5 and gets the too-many message instead.
    int i = localSharedPreferences.getInt("LoginTimes", 0) + 1;
    localSharedPreferences.edit().putInt("LoginTimes", i).commit();
    if (i < MAX_TIMES) {
      postResult("手势密码错误，还可以输入" + (MAX_TIMES - i) + "次");
    } else {
      postResult("手势密码错误次数过多，请重新登录");
    }
  }
  
  protected void postResult(String paramString)
  {
    if (paramString == null)
    {
      finish();
      return;
    }
    showToast(paramString);
    // The counter is read again from preferences rather than passed in, so once it reaches 5 every
    // later miss also opens the login screen until a match resets it.
    if (getLockPreferences().getInt("LoginTimes", 0) >= MAX_TIMES) {
      openLogin("isGotoResetPwd");
    }
  }
  
  @Override
  public void onBackPressed()
  {
    // The app stays locked until the pattern is right or the user logs in again.
  }
}
