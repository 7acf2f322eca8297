/*
 * First screen of the gesture set-up. After the layout is set, onViewChanged binds the title and
 * the holder layout, sends back clicks to ActivityLauncher.openLockAndFinish, and calls initViews.
 * initViews records the display size in MoreLockPwdActivityStep2_'s static fields and then adds a
 * PatternLockView whose confirmPassword saves the drawn pattern and moves on to step 2.
 */
package cn.com.garvalio.more;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.PatternLockView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Gesture set-up, step 1: the drawn pattern is kept as FIRST_PWD, which step 2 must repeat.
 */
public final class MoreLockPwdActivityStep1_ extends BaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  TextView titleView;
  LinearLayout patternLayout;

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    this.patternLayout = ((LinearLayout)view.findViewById(R.id.ll_more_lock_pwd));
    // Not null-checked: the layout must contain btn_title_left or this throws.
    view.findViewById(R.id.btn_title_left).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Back passes this activity to openLockAndFinish; no pattern is saved on this path.
        ActivityLauncher.openLockAndFinish(MoreLockPwdActivityStep1_.this);
      }
    });
    initViews();
  }

  void initViews()
  {
    this.titleView.setText("设置手势密码");
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Set before the PatternLockView is constructed, so the view gets this screen's pixel size
    // even when step 2 has never run.
    MoreLockPwdActivityStep2_.screenWidth = metrics.widthPixels;
    MoreLockPwdActivityStep2_.screenHeight = metrics.heightPixels;
    // The anonymous subclass overrides only confirmPassword, so the drawn pattern is read through
    // getPwd when that callback fires.
    this.patternLayout.addView(new PatternLockView(this)
    {
      @Override
      public void confirmPassword()
      {
        saveFirstPassword(getPwd());
      }
    });
  }

  void saveFirstPassword(String pwd)
  {
    // Stored under FIRST_PWD in the same per-user GUE_PWD prefs file that MoreLockActivity_ reads;
    // commit writes it before step 2 starts and compares against it.
    getSharedPreferences(UserSession.getIdCardNumber() + "GUE_PWD", 0).edit().putString("FIRST_PWD", pwd).commit();
    startActivity(new Intent(this, MoreLockPwdActivityStep2_.class));
    // Finishing takes step 1 off the back stack, so backing out of step 2 does not land here.
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // This call triggers onViewChanged and with it initViews, so the pattern view exists only
    // after it.
    setContentView(R.layout.activity_more_lock_pwd_step1);
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.injectionHelper.notifyViewChanged(this);
  }
}
