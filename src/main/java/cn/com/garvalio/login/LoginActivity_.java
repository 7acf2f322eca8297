/*
 * Wires the login screen onto LoginBaseActivity and moves its network work between threads.
 * onCreate swaps in this activity's own OnViewChangedNotifier so that the listener registration
 * lands there. After that, each setContentView fires notifyViewChanged, which reaches
 * onViewChanged to look up the views, attach listeners and read the intent extras. requestLogin is
 * pushed to BackgroundExecutor and handleLoginResponse is posted to the main looper. The static
 * callSuper accessors let those queued tasks reach the base implementations that the overrides
 * hide.
 */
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

import cn.com.garvalio.R;

public final class LoginActivity_
  extends LoginBaseActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Collects the listeners registered during onCreate; calling notifyViewChanged on it is what
   * drives onViewChanged after each setContentView.
   */
  private final OnViewChangedNotifier cache = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so runnables posted here touch views on the UI thread whichever
   * thread posts them.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  public static LoginActivityIntentBuilder createIntent(Context paramContext)
  {
    return new LoginActivityIntentBuilder(paramContext);
  }
  
  /**
   * Runs while cache is the current notifier, so registering this activity adds it to cache rather
   * than to whichever notifier was current before. The Bundle is not read.
   */
  private void bindCache(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * Static entry point that reaches LoginBaseActivity.requestLogin directly; calling requestLogin
   * on the instance would hit the override below and queue another background task.
   */
  static void callSuperRequestLogin(LoginActivity_ paramLoginActivity_)
  {
    paramLoginActivity_.superRequestLogin();
  }
  
  /**
   * Lets a posted runnable run the base response handling; calling the instance method would just
   * post again.
   */
  static void callSuperHandleLoginResponse(LoginActivity_ paramLoginActivity_, String paramString)
  {
    paramLoginActivity_.superHandleLoginResponse(paramString);
  }
  
  /**
   * Fields are filled first because readIntentExtras, which runs last, reads backButton,
   * titleText, accountInput and the other views. Each listener is attached only if its view exists
   * in the current layout, and every listener is handed this activity.
   */
  @Override
  public void onViewChanged(HasViews paramViews)
  {
    noticeText = ((TextView)paramViews.findViewById(R.id.tv_tip_msg));
    containerLayout = ((RelativeLayout)paramViews.findViewById(R.id.rl_title_right));
    codeInput = ((EditText)paramViews.findViewById(R.id.et_verification_code));
    accountInput = ((EditText)paramViews.findViewById(R.id.et_account));
    hintText = ((TextView)paramViews.findViewById(R.id.tv_tel));
    codeImage = ((ImageView)paramViews.findViewById(R.id.iv_verification_code));
    backButton = ((ImageButton)paramViews.findViewById(R.id.btn_title_left));
    titleText = ((TextView)paramViews.findViewById(R.id.tv_title));
    registerText = ((TextView)paramViews.findViewById(R.id.tv_right));
    rememberCheck = ((CheckBox)paramViews.findViewById(R.id.cb_save_account));
    logoImage = ((ImageView)paramViews.findViewById(R.id.iv_title_right));
    codeLayout = ((LinearLayout)paramViews.findViewById(R.id.ll_check_code));
    accountLayout = ((LinearLayout)paramViews.findViewById(R.id.ll_input));
    scrollView = ((ScrollView)paramViews.findViewById(R.id.sv));
    errorText = ((TextView)paramViews.findViewById(R.id.tv_bub_tip));
    noticeLayout = ((LinearLayout)paramViews.findViewById(R.id.layout_bottom));
    pwdLayout = ((LinearLayout)paramViews.findViewById(R.id.ll_save_account));
    progressBar = ((ProgressBar)paramViews.findViewById(R.id.mProgressBar));
    passwordInput = ((EditText)paramViews.findViewById(R.id.et_password));
    View btnTitleLeft = paramViews.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null) {
      btnTitleLeft.setOnClickListener(new BackButtonClickListener(this));
    }
    View rlTitleRight = paramViews.findViewById(R.id.rl_title_right);
    if (rlTitleRight != null) {
      rlTitleRight.setOnClickListener(new OpenAccountClickListener(this));
    }
    View btnSaveIn = paramViews.findViewById(R.id.btn_save_in);
    if (btnSaveIn != null) {
      btnSaveIn.setOnClickListener(new LoginButtonClickListener(this));
    }
    View ivVerificationCode = paramViews.findViewById(R.id.iv_verification_code);
    if (ivVerificationCode != null) {
      ivVerificationCode.setOnClickListener(new CaptchaClickListener(this));
    }
    View layoutBottom = paramViews.findViewById(R.id.layout_bottom);
    if (layoutBottom != null) {
      layoutBottom.setOnClickListener(new DialClickListener(this));
    }
    View btnDel = paramViews.findViewById(R.id.btn_del);
    if (btnDel != null) {
      btnDel.setOnClickListener(new ClearAccountClickListener(this));
    }
    View btnDelPassword = paramViews.findViewById(R.id.btn_del_password);
    if (btnDelPassword != null) {
      btnDelPassword.setOnClickListener(new ClearPasswordClickListener(this));
    }
    View etAccount = paramViews.findViewById(R.id.et_account);
    if (etAccount != null) {
      etAccount.setOnFocusChangeListener(new AccountFocusListener(this));
    }
    View etPassword = paramViews.findViewById(R.id.et_password);
    if (etPassword != null) {
      etPassword.setOnFocusChangeListener(new PasswordFocusListener(this));
    }
    View etVerificationCode = paramViews.findViewById(R.id.et_verification_code);
    if (etVerificationCode != null) {
      etVerificationCode.setOnFocusChangeListener(new CodeFocusListener(this));
    }
    // The checkbox is cast to CompoundButton because setOnCheckedChangeListener is declared there,
    // not on View.
    CompoundButton localCompoundButton = (CompoundButton)paramViews.findViewById(R.id.cb_save_account);
    if (localCompoundButton != null) {
      localCompoundButton.setOnCheckedChangeListener(new RememberCheckedListener(this));
    }
    readIntentExtras();
  }
  
  /**
   * The base requestLogin calls this after its blocking post, so the reply is handed to
   * mainHandler inside a LoginResponseRunnable rather than handled on the calling thread.
   */
  @Override
  public void handleLoginResponse(String paramString)
  {
    mainHandler.post(new LoginResponseRunnable(this, paramString));
  }
  
  /**
   * Keeps the blocking network post of the base implementation off the UI thread by queuing a
   * LoginRequestTask on BackgroundExecutor.
   */
  @Override
  public void requestLogin()
  {
    BackgroundExecutor.execute(new LoginRequestTask(this, "", 0, ""));
  }
  
  /**
   * The notifier swap must wrap both bindCache and super.onCreate and be undone before
   * setContentView; notifyViewChanged goes to cache directly, so onViewChanged still runs once the
   * views exist.
   */
  @Override
  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(cache);
    bindCache(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_login);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Only the first press of the back key (repeat count 0) acts, and only while the SDK level is
    // below 5. The event still goes on to super.onKeyDown.
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  /**
   * Each setContentView variant notifies cache after the view tree is in place, so onViewChanged
   * rebinds fields and listeners every time the content is replaced.
   */
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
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
  
  /**
   * Private bridges to the base implementations, reached through the static callSuper methods.
   */
  private void superRequestLogin()
  {
    super.requestLogin();
  }
  
  private void superHandleLoginResponse(String paramString)
  {
    super.handleLoginResponse(paramString);
  }
}
