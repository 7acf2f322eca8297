/*
 * Binds the login-password screen onto LoginPwdBaseActivity with the same notifier swap as the
 * login screen. onCreate installs cache around listener registration, and setContentView then
 * triggers onViewChanged to bind views, attach the two click listeners and call initViews.
 * Threading is reversed from LoginActivity_: handleLoginResponse is queued on BackgroundExecutor,
 * while postResult is posted to the main looper. The static callSuper accessors let those queued
 * tasks run the base methods that the overrides hide.
 */
package cn.com.garvalio.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

public final class LoginPwdActivity_
  extends LoginPwdBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier cache = new OnViewChangedNotifier();
  /**
   * Main-looper handler used only by postResult.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  public static LoginPwdActivityIntentBuilder createIntent(Context paramContext)
  {
    return new LoginPwdActivityIntentBuilder(paramContext);
  }
  
  private void bindCache(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * Reaches LoginPwdBaseActivity.postResult directly; the instance call would re-enter the
   * override and post again.
   */
  static void callSuperPostResult(LoginPwdActivity_ paramLoginPwdActivity_, String paramString)
  {
    paramLoginPwdActivity_.superPostResult(paramString);
  }
  
  /**
   * Reaches the base handleLoginResponse without queuing another background task.
   */
  static void callSuperHandleLoginResponse(LoginPwdActivity_ paramLoginPwdActivity_, String paramString)
  {
    paramLoginPwdActivity_.superHandleLoginResponse(paramString);
  }
  
  /**
   * Fields are assigned before initViews, which runs last. The forget and others text views get
   * click listeners only when they are present in the layout.
   */
  @Override
  public void onViewChanged(HasViews paramViews)
  {
    mainLayout = ((LinearLayout)paramViews.findViewById(R.id.ll_login_pwd_bottom));
    contentLayout = ((LinearLayout)paramViews.findViewById(R.id.ll_login_pwd_view));
    bottomLayout = ((LinearLayout)paramViews.findViewById(R.id.ll_login_pwd_top));
    secondaryActionText = ((TextView)paramViews.findViewById(R.id.tv_login_pwd_others));
    primaryActionText = ((TextView)paramViews.findViewById(R.id.tv_login_pwd_forget));
    View tvLoginPwdForget = paramViews.findViewById(R.id.tv_login_pwd_forget);
    if (tvLoginPwdForget != null) {
      tvLoginPwdForget.setOnClickListener(new PrimaryActionClickListener(this));
    }
    View tvLoginPwdOthers = paramViews.findViewById(R.id.tv_login_pwd_others);
    if (tvLoginPwdOthers != null) {
      tvLoginPwdOthers.setOnClickListener(new SecondaryActionClickListener(this));
    }
    initViews();
  }
  
  /**
   * Puts the reply string into a LoginPwdResponseTask on BackgroundExecutor, so handling it stays
   * off the calling thread.
   */
  @Override
  public void handleLoginResponse(String paramString)
  {
    BackgroundExecutor.execute(new LoginPwdResponseTask(this, "", 0, "", paramString));
  }
  
  /**
   * Hands the result to the UI thread through mainHandler inside a LoginPwdResultRunnable.
   */
  @Override
  public void postResult(String paramString)
  {
    mainHandler.post(new LoginPwdResultRunnable(this, paramString));
  }
  
  /**
   * The swap is undone before setContentView; notifyViewChanged then reaches onViewChanged through
   * cache.
   */
  @Override
  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(cache);
    bindCache(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_login_pwd);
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
   * All three variants notify cache after the content is set, so fields and listeners are rebound
   * whenever the content changes.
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
   * Private bridges used by the static callSuper methods.
   */
  private void superPostResult(String paramString)
  {
    super.postResult(paramString);
  }
  
  private void superHandleLoginResponse(String paramString)
  {
    super.handleLoginResponse(paramString);
  }
}
