/*
 * Holds the login screen's logic: input checks, captcha fetching, the login post and what happens
 * after a reply. readIntentExtras sets up the screen from intent extras and saved preferences. The
 * login button leads to attemptLogin, which validates and calls requestLogin, which posts the form
 * and passes the reply to handleLoginResponse. Flags read from the intent decide where a
 * successful login leads and whether back navigation is allowed. Subclasses fill the view fields
 * before readIntentExtras runs, and may override requestLogin and handleLoginResponse to change
 * threads.
 */
package cn.com.garvalio.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import android.widget.Toast;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.LoadingCountDownTimer;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.LoginBean;
import cn.com.garvalio.bean.QueryNetvalue;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.InstanceHolder;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.NetUtil;
import cn.com.garvalio.util.PrefsUtil;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoginBaseActivity
  extends BaseActivity
{
  private String account;
  private com.lib.common.ContextComponent imageLoader;
  private com.lib.common.LoadCallback<ImageView> imageTarget = new CaptchaLoadCallback(this);
  private String code;
  protected boolean enabled = true;
  private boolean fromLoginPwdFlag;
  private boolean fromMoreLockFlag;
  private boolean fromPwdFlag;
  private boolean gotoResetPwdFlag;
  protected boolean loading = false;
  /**
   * Display form of the saved account: its first four and last four characters around eight
   * asterisks. attemptLogin compares the input against it.
   */
  private String maskedAccount;
  /**
   * Parcelable list from the "Netvalue" extra, handed on to the cash-out or save screen after
   * login.
   */
  private ArrayList<QueryNetvalue.Netvalue> netvalues;
  protected LinearLayout noticeLayout;
  protected TextView noticeText;
  private String password;
  private boolean overTimeFlag;
  ColorDrawable placeholder;
  private boolean rememberPassword;
  protected ScrollView scrollView;
  /**
   * Read from "skip_type", with -1 meaning no follow-up screen; 0, 1 and 2 choose the screen
   * opened after login.
   */
  private int skipType;
  private int fundTag;
  protected ImageButton backButton;
  protected TextView titleText;
  protected TextView registerText;
  protected ImageView codeImage;
  protected ImageView logoImage;
  protected RelativeLayout containerLayout;
  protected TextView errorText;
  protected EditText accountInput;
  protected EditText passwordInput;
  protected EditText codeInput;
  protected CheckBox rememberCheck;
  protected ProgressBar progressBar;
  protected LinearLayout codeLayout;
  protected LinearLayout accountLayout;
  protected LinearLayout pwdLayout;
  protected TextView hintText;
  private boolean finishFlag;
  
  /**
   * If the field still shows the mask, account keeps the full saved value; any edit replaces it
   * with the lowercased input. Example: saved "abcdef123456" shows as "abcd********3456", and
   * submitting that text leaves account as "abcdef123456". A blank account returns without any
   * message.
   */
  final void attemptLogin()
  {
    if (!TextUtils.isEmpty(maskedAccount))
    {
      String str1 = getTrimmedText(accountInput).toLowerCase();
      if (!maskedAccount.equals(str1)) {
        account = str1;
      }
    }
    else
    {
      account = getTrimmedText(accountInput).toLowerCase();
    }
    Logger.logDebug("LoginActivity", "登录账号为: " + account);
    password = getTrimmedText(passwordInput);
    code = getTrimmedText(codeInput);
    if (!isBlank(account))
    {
      // Checks run in order: the password, then the captcha only when its row is visible (0 is
      // View.VISIBLE). The first failure stops the attempt.
      if (isBlank(password)) {
        new MessageDialog(this, "温馨提示", "请输入密码", "确定");
      } else if ((codeLayout.getVisibility() == 0) && (TextUtils.isEmpty(code))) {
        showToast("请输入验证码");
      } else {
        // Dispatches virtually, so a subclass override of requestLogin decides which thread the
        // post runs on.
        requestLogin();
      }
    }
  }
  
  private String getTrimmedText(EditText paramEditText)
  {
    return paramEditText.getText().toString().trim();
  }
  
  private boolean isBlank(String paramString)
  {
    return TextUtils.isEmpty(paramString);
  }
  
  /**
   * Disables taps on the captcha image and shows the captcha row and progress bar before
   * CaptchaDownloadTask fetches the image.
   */
  private void requestCaptcha()
  {
    codeImage.setClickable(false);
    setCodeLayoutVisibility(0);
    String str = CommonUtils.buildSignedUrl("https://portal.fundhouse.example/ydapp/pictureCheckCode.jpeg", null, CommonUtils.getAppVersionName(this));
    Logger.logDebug("LoginActivity", "验证码请求URL：" + str);
    progressBar.setVisibility(View.VISIBLE);
    new CaptchaDownloadTask(this).execute(new String[] { "https://portal.fundhouse.example/ydapp/pictureCheckCode.jpeg" });
  }
  
  private void setCodeLayoutVisibility(int paramInt)
  {
    codeLayout.setVisibility(paramInt);
  }
  
  /**
   * Takes a value in dp, converts it to pixels for this device and applies it as the account row's
   * top margin; -9 pulls the row up while the error bubble shows, and 0 restores it.
   */
  private void setHintMargin(int paramInt)
  {
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)accountLayout.getLayoutParams();
    localLayoutParams.topMargin = CommonUtils.dp2px(this, paramInt);
    accountLayout.setLayoutParams(localLayoutParams);
  }
  
  /**
   * Persists the remember-account choice at once and keeps it in rememberPassword, which decides
   * after a successful login whether the account is saved or cleared.
   */
  protected void handleCheckedChange(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    switch (paramCompoundButton.getId())
    {
    case R.id.cb_save_account: 
      PrefsUtil.saveIsSaveAccount(preferencesEditor, paramBoolean);
      rememberPassword = paramBoolean;
      break;
    default: 
      break;
    }
  }
  
  /**
   * Back from the title bar logs out first when the screen was opened for a session timeout. The
   * dial row uses the text after the first colon of hintText, so "Tel:123" passes "123" to the
   * dial confirmation. Unknown ids return without action.
   */
  protected void handleClick(View paramView)
  {
    switch (paramView.getId())
    {
    default: 
      return;
    case R.id.btn_title_left: 
      if (overTimeFlag) {
        UserSession.logout(activity);
      }
      finish();
      return;
    case R.id.rl_title_right: 
      ActivityLauncher.openOpenAccountStep1(activity);
      return;
    case R.id.layout_bottom: 
      String str = hintText.getText().toString().split(":")[1];
      DialUtil.showDialConfirm(new MessageDialog(this), str, this);
      return;
    case R.id.btn_save_in: 
      attemptLogin();
      return;
    case R.id.btn_del: 
      accountInput.setText("");
      return;
    case R.id.btn_del_password: 
      passwordInput.setText("");
      return;
    case R.id.iv_verification_code: 
      requestCaptcha();
      return;
    }
  }
  
  /**
   * Acts only when a field gains focus. Focusing the password or captcha field with an empty
   * account shows the error bubble, scrolls and shifts the account row by -9 dp; refocusing the
   * account field hides the bubble and resets the margin.
   */
  protected void handleFocusChange(View paramView, boolean paramBoolean)
  {
    if (paramBoolean) {
      switch (paramView.getId())
      {
      case R.id.et_account: 
        errorText.setVisibility(View.GONE);
        setHintMargin(0);
        break;
      case R.id.et_password: 
      case R.id.et_verification_code: 
        if (isBlank(getTrimmedText(accountInput)))
        {
          errorText.setVisibility(View.VISIBLE);
          scrollView.smoothScrollTo(scrollView.getTop(), scrollView.getLeft());
          scrollView.invalidate();
          setHintMargin(-9);
        }
        break;
      default: 
        break;
      }
    }
  }
  
  /**
   * A reply rejected by CommonUtils.checkResponse fetches a fresh captcha and stops. Success needs
   * a parsed bean whose first user_agent has a non-empty sessionkey; a parse failure or anything
   * short of that goes to sendTimeoutMessage.
   */
  protected void handleLoginResponse(String paramString)
  {
    if (!CommonUtils.checkResponse(this, paramString))
    {
      requestCaptcha();
      return;
    }
    LoginBean localLoginBean;
    try
    {
      localLoginBean = new Gson().fromJson(paramString, LoginBean.class);
    }
    catch (Exception localException)
    {
      sendTimeoutMessage();
      Logger.logError("LoginActivity", "Gson解析数据时发生异常");
      localException.printStackTrace();
      return;
    }
    if ((localLoginBean != null) && (localLoginBean.body != null) && (localLoginBean.body.user_agent != null) && (!localLoginBean.body.user_agent.isEmpty()) && (localLoginBean.body.user_agent.get(0) != null) && (!TextUtils.isEmpty(localLoginBean.body.user_agent.get(0).sessionkey)))
    {
      Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
      UserSession.setToken(account);
      Logger.logDebug("LoginActivity", localLoginBean.toString());
      UserSession.setUserAgent(localLoginBean.body.user_agent.get(0));
      Logger.logDebug("LoginActivity", localLoginBean.body.user_agent.get(0).toString());
      if (rememberPassword) {
        PrefsUtil.saveAccount(preferencesEditor, account);
      } else {
        PrefsUtil.saveAccount(preferencesEditor, "");
      }
      // Starts a LoadingCountDownTimer of 600000 ms (ten minutes) ticking every 1000 ms, and
      // stores it in sharedSession.
      sharedSession = new LoadingCountDownTimer(this, 600000L, 1000L);
      sharedSession.start();
      // Exit routes in priority order: reset-password; then returning RESULT_OK (-1) to a caller
      // from the password or more-lock screens; then login-password; then skipType; then
      // finishFlag; else broadcasting root closure. Every route ends in finish.
      if (gotoResetPwdFlag)
      {
        // Clears the preferences file named by the ID card number followed by "GUE_PWD" before
        // closing.
        getSharedPreferences(UserSession.getIdCardNumber() + "GUE_PWD", 0).edit().clear().commit();
        UserSession.broadcastRootClosed(activity);
        finish();
      }
      else if ((!fromPwdFlag) && (!fromMoreLockFlag))
      {
        if (fromLoginPwdFlag)
        {
          UserSession.broadcastRootClosed(activity);
          finish();
        }
        else if (skipType != -1)
        {
          // skipType 2 opens query records with fundTag; values other than 0, 1 and 2 open nothing
          // but still finish.
          switch (skipType)
          {
          case 0: 
            ActivityLauncher.openCashOutWithType(activity, netvalues, skipType);
            break;
          case 1: 
            ActivityLauncher.openSaveWithType(activity, netvalues, skipType);
            break;
          case 2: 
            Log.d("devuser", "fundtag = " + fundTag);
            ActivityLauncher.openQueryRecords(activity, fundTag);
            break;
          default: 
            break;
          }
          finish();
        }
        else if (finishFlag)
        {
          finish();
        }
        else
        {
          UserSession.broadcastRootClosed(activity);
          finish();
        }
      }
      else
      {
        setResult(-1);
        finish();
      }
    }
    else
    {
      sendTimeoutMessage();
    }
  }
  
  /**
   * Runs the blocking post on whatever thread calls it, then hands the raw reply to
   * handleLoginResponse, which a subclass may override. sendResetMessage runs after both success
   * and failure because it follows the try block.
   */
  protected void requestLogin()
  {
    sendExitMessage();
    try
    {
      Map<String, String> localMap = new HashMap<>();
      localMap.put("merchant_id", "YOUR_MERCHANT_ID");
      localMap.put("channel", "1");
      localMap.put("user_type", "p");
      localMap.put("sessionkey", "");
      localMap.put("version", CommonUtils.getAppVersionName(this));
      localMap.put("platform", "Android");
      localMap.put("identityno", account);
      localMap.put("password", password);
      localMap.put("UUID", CommonUtils.getDeviceUuid(this));
      localMap.put("isLogin", UserSession.isLoggedIn() ? "2" : "1");
      localMap.put("fundAcco", UserSession.getFundAccountOrEmpty());
      localMap.put("request_date", "");
      localMap.put("client_IP", "");
      localMap.put("mac_address", CommonUtils.getMacAddress2(activity));
      localMap.put("app_name", "zhizunbao");
      // The captcha is sent only while its row is shown.
      if (codeLayout.getVisibility() == 0) {
        localMap.put("identifying_code", code);
      }
      Logger.logDebug("LoginActivity", "登录请求URL：https://portal.fundhouse.example/ydapp/client-method/login.json");
      String str = NetUtil.postForString("https://portal.fundhouse.example/ydapp/client-method/login.json", localMap);
      handleLoginResponse(str);
    }
    catch (Exception localException)
    {
      // Any exception from building the form, posting or the handleLoginResponse call is reported
      // and ends in the timeout message.
      ErrorReporter.report(localException);
      sendTimeoutMessage();
    }
    sendResetMessage();
  }
  
  /**
   * Request code 99 opens the more-lock screen and finishes this one whatever the result code;
   * other codes only reach the superclass.
   */
  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    switch (paramInt1)
    {
    case 99: 
      ActivityLauncher.openMoreLock(activity);
      finish();
      break;
    default: 
      break;
    }
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
  }
  
  /**
   * Back is ignored for the login-password and reset-password entry points, the same cases where
   * readIntentExtras hides the title-bar back button.
   */
  @Override
  public void onBackPressed()
  {
    if ((fromLoginPwdFlag) || (gotoResetPwdFlag)) {
      return;
    }
    if (overTimeFlag) {
      UserSession.logout(activity);
    }
    super.onBackPressed();
  }
  
  @Override
  protected void onDestroy()
  {
    // Clears the static session id held by NetUtil when this screen goes away.
    NetUtil.sessionId = null;
    super.onDestroy();
  }
  
  /**
   * Needs the view fields bound, since it writes to the back button, titles and inputs. It resets
   * the screen to its starting state: captcha row gone (8), error and progress hidden, margin 0.
   */
  protected void readIntentExtras()
  {
    finishFlag = getIntent().getBooleanExtra("finish", false);
    overTimeFlag = getIntent().getBooleanExtra("isOverTime", false);
    fromPwdFlag = getIntent().getBooleanExtra("isFromPwd", false);
    fromMoreLockFlag = getIntent().getBooleanExtra("isFromMoreLock", false);
    fromLoginPwdFlag = getIntent().getBooleanExtra("isFromLoginPwd", false);
    gotoResetPwdFlag = getIntent().getBooleanExtra("isGotoResetPwd", false);
    if ((!fromLoginPwdFlag) && (!gotoResetPwdFlag)) {
      backButton.setVisibility(View.VISIBLE);
    } else {
      backButton.setVisibility(View.INVISIBLE);
    }
    titleText.setText("登录");
    registerText.setText("  开户");
    noticeText.setText("1.已开通远航理财网上交易系统账户的用户，请使用网上交易系统的账户和交易密码登录。\n2.未开通远航理财网上交易系统账户的用户，请点击右上角开户按钮开户。\n3.忘记密码的用户，请访问远航理财网站找回交易密码。");
    setCodeLayoutVisibility(8);
    errorText.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    setHintMargin(0);
    account = PrefsUtil.getAccount(preferences);
    rememberPassword = PrefsUtil.isSaveAccount(preferences);
    skipType = getIntent().getIntExtra("skip_type", -1);
    netvalues = getIntent().getParcelableArrayListExtra("Netvalue");
    fundTag = getIntent().getIntExtra("fund_tag", 0);
    rememberCheck.setChecked(rememberPassword);
    // The masked text is shown only when remembering is on and an account is saved; attemptLogin
    // relies on maskedAccount to recognise untouched input.
    if ((rememberPassword) && (!TextUtils.isEmpty(account)))
    {
      maskedAccount = (account.substring(0, 4) + "********" + account.substring(account.length() - 4));
      accountInput.setText(maskedAccount);
    }
    // The loader gets a grey placeholder, RGB_565 bitmaps, and both memory and disk caches
    // switched off, so loads are not served from a cache.
    imageLoader = InstanceHolder.getInstance(this);
    placeholder = new ColorDrawable(Color.parseColor("#6a6a6a"));
    imageLoader.configDefaultLoadingImage(placeholder);
    imageLoader.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
    imageLoader.configMemoryCacheEnabled(false);
    imageLoader.configDiskCacheEnabled(false);
    // One listener instance serves both the password and captcha fields.
    LoginEditorActionListener localEditorActionListener = new LoginEditorActionListener(this);
    passwordInput.setOnEditorActionListener(localEditorActionListener);
    codeInput.setOnEditorActionListener(localEditorActionListener);
  }
}
