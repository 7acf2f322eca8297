/*
 * Common base for the app's screens. onCreate sets portrait, no-title windows, registers a
 * receiver for a "finish" action and for screen off/on, and restores the user session from saved
 * state. onResume registers a second receiver once, and onDestroy unregisters both. The static
 * needVerifyPwd flag links screens: onStop sets it when another package's activity is on top, and
 * the next BaseActivity to start clears it and may open the gesture-password screen. Status
 * changes go to messageHandler as integer codes, and onStop cancels timers and closes dialogs.
 */
package cn.com.garvalio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.com.garvalio.bean.LoginBean;
import cn.com.garvalio.login.LoginPwdActivity_;
import cn.com.garvalio.more.MoreLockActivity_;
import cn.com.garvalio.more.MoreLockPwdActivityStep1_;
import cn.com.garvalio.more.MoreLockPwdActivityStep2_;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class BaseActivity extends Activity
{

    public Activity activity;
    private ActivityManager activityManager;
    public InputMethodManager inputMethodManager;
    /**
     * False from onCreate until onDestroy; sendTimeoutMessage checks it so no 555 code is sent
     * once the screen is destroyed.
     */
    protected boolean destroyed;
    /**
     * Static, so it is shared by every BaseActivity in the process: onStop sets it when the app
     * goes to the background, and the next onStart reads and clears it.
     */
    public static boolean needVerifyPwd = false;
    public static boolean sessionCheckedFlag = false;
    public static boolean autoLockEnabled = true;
    public static LoadingCountDownTimer sharedSession;
    Dialog dialog;
    private BroadcastReceiver finishReceiver;
    protected SharedPreferences preferences;
    protected android.content.SharedPreferences.Editor preferencesEditor;
    private RootClosedReceiver rootClosedReceiver;
    Handler handler;
    /**
     * Replaced by startLockTimer, and cancelled and cleared in onStop.
     */
    Timer lockTimer;
    private Timer timer;
    int counter;
    MessageDialog progressDialog;
    /**
     * Built once per instance at construction; it receives the integer codes sent by checkNetwork
     * and the send methods, and DialogHandler decides what each code does.
     */
    @SuppressLint("HandlerLeak")
    protected Handler messageHandler = new DialogHandler(this);

    /**
     * Builds the dialog on activity, which the constructor sets to this, with a fixed confirm
     * label.
     */
    protected MessageDialog createMessageDialog(String title, String message, String confirmText, String cancelText, boolean cancelable)
    {
        return new MessageDialog(activity, title, message, "确定");
    }

    public View findViewById(int id)
    {
        return super.findViewById(id);
    }

    public void showToast(String s)
    {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    public boolean isAppInBackground()
    {
        // getRunningTasks(1) returns at most the top task. The app counts as in the background
        // only when that task exists and its top activity belongs to another package, so an empty
        // list gives false.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
        return !list.isEmpty() && !list.get(0).topActivity.getPackageName().equals(getPackageName());
    }

    public BaseActivity()
    {
        // Handler() binds to the looper of the thread that builds the activity.
        handler = new Handler();
        activity = this;
        counter = 0;
        // Created here but registered only in onCreate and unregistered in onDestroy, so each
        // registration has one matching release.
        finishReceiver = new ScreenStateReceiver(this);
    }

    protected void checkNetwork()
    {
        // Code 1 is sent when no network is available and code 0 otherwise.
        if (!CommonUtils.isNetworkAvailable(activity))
        {
            messageHandler.sendEmptyMessage(1);
        } else
        {
            messageHandler.sendEmptyMessage(0);
        }
    }

    protected void startLockTimer()
    {
        if (lockTimer != null)
        {
            lockTimer.cancel();
        }
        lockTimer = new Timer();
        // Runs ProgressTimerTask at once and then every 500 ms on the Timer's own thread.
        // Cancelling any earlier timer first keeps a single schedule running.
        lockTimer.schedule(new ProgressTimerTask(this), 0L, 500L);
    }

    public void sendExitMessage()
    {
        Message message = Message.obtain();
        message.what = 333;
        message.obj = null;
        // SplashActivity_ overrides this method and runs it through its main-thread handler first.
        messageHandler.sendEmptyMessage(333);
    }

    public void sendResetMessage()
    {
        messageHandler.sendEmptyMessage(444);
    }

    protected void sendTimeoutMessage()
    {
        if (!destroyed)
        {
            messageHandler.sendEmptyMessage(555);
        }
    }

    public boolean checkLoginExpired()
    {
        // True when UserSession reports no login; in that case a MessageDialog with a
        // CloseClickListener is built before the result is returned.
        boolean flag = !UserSession.isLoggedIn();
        if (flag)
        {
            new MessageDialog(this, "\u6E29\u99A8\u63D0\u793A", "\u767B\u5F55\u8D85\u65F6,\u8BF7\u91CD\u65B0\u767B\u5F55", "\u786E\u5B9A", new CloseClickListener(this));
        }
        return flag;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The feature must be requested before subclasses call setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The receiver hears the app's own "finish" broadcast and the system screen off/on
        // broadcasts.
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("finish");
        intentfilter.addAction("android.intent.action.SCREEN_OFF");
        intentfilter.addAction("android.intent.action.SCREEN_ON");
        registerReceiver(finishReceiver, intentfilter);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        // "activity" and "input_method" are the values of Context.ACTIVITY_SERVICE and
        // Context.INPUT_METHOD_SERVICE.
        activityManager = (ActivityManager)getSystemService("activity");
        destroyed = false;
        inputMethodManager = (InputMethodManager)getSystemService("input_method");
        // After the activity is recreated, the session comes back from the keys written in
        // onSaveInstanceState; a missing key leaves the UserSession value as it was.
        if (bundle != null)
        {
            LoginBean.UserAgent useragent = (LoginBean.UserAgent)bundle.getSerializable("mUserAgent");
            ArrayList arraylist = bundle.getParcelableArrayList("mNetvalueList");
            if (useragent != null)
            {
                UserSession.setUserAgent(useragent);
            }
            if (arraylist != null)
            {
                UserSession.setNetvalues(arraylist);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        destroyed = true;
        unregisterReceiver(finishReceiver);
        if (rootClosedReceiver != null)
        {
            unregisterReceiver(rootClosedReceiver);
            rootClosedReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
        IntentFilter intentfilter = new IntentFilter("root_closed_activity");
        if (rootClosedReceiver == null)
        {
            // Registered on the first resume only; onDestroy unregisters it.
            rootClosedReceiver = new RootClosedReceiver(this);
            registerReceiver(rootClosedReceiver, intentfilter);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle)
    {
        // Only non-null session values are written, under the same keys that onCreate reads back.
        if (UserSession.getUserAgent() != null)
        {
            bundle.putSerializable("mUserAgent", UserSession.getUserAgent());
        }
        if (UserSession.getNetvalues() != null)
        {
            bundle.putParcelableArrayList("mNetvalueList", UserSession.getNetvalues());
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onStart()
    {
        // The splash screen skips the network check.
        if (!(this instanceof SplashActivity))
        {
            checkNetwork();
        }
        // The password screens themselves clear the flag without prompting, so opening them never
        // triggers another prompt.
        if ((this instanceof MoreLockPwdActivityStep1_) || (this instanceof MoreLockPwdActivityStep2_) || (this instanceof LoginPwdActivity_))
        {
            needVerifyPwd = false;
        } else
        if (needVerifyPwd)
        {
            // Returning from the background asks for the gesture password when one is set and enabled.
            needVerifyPwd = false;
            // The preferences file name is the ID-card number with GUE_PWD appended, so each user
            // keeps separate gesture settings.
            SharedPreferences sharedpreferences = getSharedPreferences((new StringBuilder(String.valueOf(UserSession.getIdCardNumber()))).append("GUE_PWD").toString(), 0);
            boolean flag = sharedpreferences.getBoolean("IS_SET_GUE_PWD", false);
            boolean flag1 = sharedpreferences.getBoolean("IS_OPEN_GUE_PWD", false);
            // The stored LoginTimes count is reset to 0 with a synchronous commit before any
            // prompt.
            sharedpreferences.edit().putInt("LoginTimes", 0).commit();
            if (flag && flag1 && UserSession.isLoggedIn())
            {
                LoginPwdActivity_.createIntent(this).start();
                // MoreLockActivity_ finishes itself after launching the password screen, so it is
                // not left underneath it.
                if (this instanceof MoreLockActivity_)
                {
                    finish();
                }
            }
        }
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Stopping cancels both timers and closes both dialogs, so none keeps running or stays
        // attached while the screen is hidden; startLockTimer makes a new timer on its next call.
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        if (lockTimer != null)
        {
            lockTimer.cancel();
            lockTimer = null;
        }
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (dialog != null)
        {
            dialog.cancel();
            dialog = null;
        }
        // Checked after the stop, when another package's activity may be on top; moving between
        // this app's own screens leaves the flag unset.
        if (isAppInBackground())
        {
            needVerifyPwd = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent)
    {
        // Action 0 is ACTION_DOWN and flag 2 is HIDE_NOT_ALWAYS, so a touch that reaches the
        // activity hides the soft keyboard when a focused view has a window token.
        if (motionevent.getAction() == 0 && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
        {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        }
        return super.onTouchEvent(motionevent);
    }

}
