package cn.com.garvalio.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
  extends LoginBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier cache = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  public static LoginActivityIntentBuilder createIntent(Context paramContext)
  {
    return new LoginActivityIntentBuilder(paramContext);
  }
  
  private void bindCache(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * Package-level bridge to the base requestLogin. Calling requestLogin() on the activity instead
   * would hit the override below and schedule another task rather than log in.
   */
  static void callSuperRequestLogin(LoginActivity_ paramLoginActivity_)
  {
    paramLoginActivity_.superRequestLogin();
  }
  
  /**
   * Package-level bridge to the base handler, so the posted runnable does not re-enter the
   * override and post itself again.
   */
  static void callSuperHandleLoginResponse(LoginActivity_ paramLoginActivity_, String paramString)
  {
    paramLoginActivity_.superHandleLoginResponse(paramString);
  }
  
  @Override
  public void onViewChanged(HasViews paramViews)
  {
    // Fields are cast without null checks, while listeners below are attached only when their view
    // exists.
    noticeText = ((TextView)paramViews.findViewById(2131362357));
    containerLayout = ((RelativeLayout)paramViews.findViewById(2131361809));
    codeInput = ((EditText)paramViews.findViewById(2131361863));
    accountInput = ((EditText)paramViews.findViewById(2131361857));
    hintText = ((TextView)paramViews.findViewById(2131362390));
    codeImage = ((ImageView)paramViews.findViewById(2131361864));
    backButton = ((ImageButton)paramViews.findViewById(2131362358));
    titleText = ((TextView)paramViews.findViewById(2131362359));
    registerText = ((TextView)paramViews.findViewById(2131361811));
    rememberCheck = ((CheckBox)paramViews.findViewById(2131361867));
    logoImage = ((ImageView)paramViews.findViewById(2131361810));
    codeLayout = ((LinearLayout)paramViews.findViewById(2131361862));
    accountLayout = ((LinearLayout)paramViews.findViewById(2131361855));
    scrollView = ((ScrollView)paramViews.findViewById(2131361853));
    errorText = ((TextView)paramViews.findViewById(2131361856));
    noticeLayout = ((LinearLayout)paramViews.findViewById(2131362098));
    pwdLayout = ((LinearLayout)paramViews.findViewById(2131361866));
    progressBar = ((ProgressBar)paramViews.findViewById(2131361865));
    passwordInput = ((EditText)paramViews.findViewById(2131361860));
    View localView1 = paramViews.findViewById(2131362358);
    if (localView1 != null) {
      localView1.setOnClickListener(new BackButtonClickListener(this));
    }
    View localView2 = paramViews.findViewById(2131361809);
    if (localView2 != null) {
      localView2.setOnClickListener(new OpenAccountClickListener(this));
    }
    View localView3 = paramViews.findViewById(2131361868);
    if (localView3 != null) {
      localView3.setOnClickListener(new LoginButtonClickListener(this));
    }
    View localView4 = paramViews.findViewById(2131361864);
    if (localView4 != null) {
      localView4.setOnClickListener(new CaptchaClickListener(this));
    }
    View localView5 = paramViews.findViewById(2131362098);
    if (localView5 != null) {
      localView5.setOnClickListener(new DialClickListener(this));
    }
    View localView6 = paramViews.findViewById(2131361858);
    if (localView6 != null) {
      localView6.setOnClickListener(new ClearAccountClickListener(this));
    }
    View localView7 = paramViews.findViewById(2131361861);
    if (localView7 != null) {
      localView7.setOnClickListener(new ClearPasswordClickListener(this));
    }
    View localView8 = paramViews.findViewById(2131361857);
    if (localView8 != null) {
      localView8.setOnFocusChangeListener(new AccountFocusListener(this));
    }
    View localView9 = paramViews.findViewById(2131361860);
    if (localView9 != null) {
      localView9.setOnFocusChangeListener(new PasswordFocusListener(this));
    }
    View localView10 = paramViews.findViewById(2131361863);
    if (localView10 != null) {
      localView10.setOnFocusChangeListener(new CodeFocusListener(this));
    }
    CompoundButton localCompoundButton = (CompoundButton)paramViews.findViewById(2131361867);
    if (localCompoundButton != null) {
      localCompoundButton.setOnCheckedChangeListener(new RememberCheckedListener(this));
    }
    // Must stay last, because it reads and changes views assigned above, such as backButton and
    // titleText.
    readIntentExtras();
  }
  
  @Override
  public void handleLoginResponse(String paramString)
  {
    // Any thread may call this. The base handling updates views, so it is posted to the main
    // looper.
    mainHandler.post(new LoginResponseRunnable(this, paramString));
  }
  
  @Override
  public void requestLogin()
  {
    BackgroundExecutor.execute(new LoginRequestTask(this, "", 0, ""));
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The value returned here is passed back after super.onCreate, so it is swapped only around
    // bindCache and the base onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(cache);
    bindCache(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after the base onCreate has run.
    setContentView(2130903045);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Only the first press of key code 4 (repeat count 0) acts, and only while the SDK level is
    // below 5. The event still goes on to super.onKeyDown.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // All three overloads make this same call after the layout is set, so every way of setting
    // content takes one path.
    cache.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    cache.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    cache.notifyViewChanged(this);
  }
  
  private void superRequestLogin()
  {
    super.requestLogin();
  }
  
  private void superHandleLoginResponse(String paramString)
  {
    super.handleLoginResponse(paramString);
  }
}
