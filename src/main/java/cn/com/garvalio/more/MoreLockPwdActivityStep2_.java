/*
 * Second screen of the gesture set-up. It binds the title, the right-hand text and the holder
 * layout, wires the back button and the right-hand area to two listener classes, and adds a
 * PatternLockView that is not subclassed. onButtonClick sends back to openLockAndFinish, and the
 * right-hand area restarts step 1 and closes this screen. The public static screenWidth and
 * screenHeight are shared with step 1, which writes them too.
 */
package cn.com.garvalio.more;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.view.PatternLockView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Gesture set-up, step 2: PatternLockView itself compares the pattern with FIRST_PWD, stores it and
 * returns to the settings. Every screen that shows a pattern sets the screen size it lays out by.
 */
public final class MoreLockPwdActivityStep2_ extends BaseActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Shared mutable statics: each holds whatever value the last initViews wrote, in pixels, and is
   * 0 until the first write.
   */
  public static int screenWidth;
  public static int screenHeight;
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  TextView titleView;
  TextView redoText;
  LinearLayout patternLayout;

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    this.redoText = ((TextView)view.findViewById(R.id.tv_right));
    this.patternLayout = ((LinearLayout)view.findViewById(R.id.ll_more_lock_pwd));
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    // Listeners are attached only to views that exist, so a layout missing either id skips that
    // listener.
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new LockPwdStep2ClickListenerOne(this));
    }
    View rlTitleRight = view.findViewById(R.id.rl_title_right);
    if (rlTitleRight != null)
    {
      rlTitleRight.setOnClickListener(new LockPwdStep2ClickListenerTwo(this));
    }
    initViews();
  }

  void initViews()
  {
    this.titleView.setText("确认手势密码");
    this.redoText.setText("重新设置");
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // Written just before the PatternLockView is built, so it sees the current size even if this
    // screen starts without step 1.
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
    // Unlike step 1, confirmPassword is not overridden here, so PatternLockView's own handling
    // decides what happens to the pattern.
    this.patternLayout.addView(new PatternLockView(this));
  }

  void onButtonClick(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_title_left:
      // Back leaves the set-up through openLockAndFinish.
      ActivityLauncher.openLockAndFinish(this);
      break;
    case R.id.rl_title_right:
      // Redo starts over at step 1, which overwrites FIRST_PWD when a new pattern is drawn;
      // finishing keeps only one set-up screen open.
      ActivityLauncher.openLockPwdStep1(this);
      finish();
      break;
    default:
      break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Inflating here runs onViewChanged and initViews, so the static screen size is refreshed each
    // time this screen is created.
    setContentView(R.layout.activity_more_lock_pwd_step2);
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
