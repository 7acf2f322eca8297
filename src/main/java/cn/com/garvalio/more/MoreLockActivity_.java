/*
 * Screen that turns the gesture lock on and off and leads into the set-up flow. onViewChanged
 * binds the title, the switch image and the change row and routes their clicks and the back button
 * to onViewClick. onResume calls showLockState, so the switch image and the change row's
 * visibility match the stored flags every time the screen comes back. A click on the switch flips
 * only IS_OPEN_GUE_PWD when a pattern is already set, and starts the set-up when none is.
 */
package cn.com.garvalio.more;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.UserSession;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Gesture password settings: shows whether it is on (prefs IS_SET_GUE_PWD and IS_OPEN_GUE_PWD in
 * the file of the user's ID number plus "GUE_PWD"), turns it on and off, and opens the set-up.
 */
public final class MoreLockActivity_ extends BaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  TextView titleView;
  ImageView lockSwitch;
  RelativeLayout changeLayout;

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    this.lockSwitch = ((ImageView)view.findViewById(R.id.btn_more_lock_lock));
    this.changeLayout = ((RelativeLayout)view.findViewById(R.id.rl_more_lock_lock));
    // One listener serves all three views; onViewClick tells them apart by id.
    View.OnClickListener listener = new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        onViewClick(v);
      }
    };
    // Unlike the listener wiring in the sibling screens, these lookups are not null-checked, so
    // the layout must contain btn_title_left, btn_more_lock_lock and rl_more_lock_lock.
    view.findViewById(R.id.btn_title_left).setOnClickListener(listener);
    this.lockSwitch.setOnClickListener(listener);
    this.changeLayout.setOnClickListener(listener);
    this.titleView.setText(R.string.lock);
  }

  private SharedPreferences getLockPreferences()
  {
    // Mode 0 is MODE_PRIVATE; the file name depends on UserSession's ID number, so each user has
    // separate flags, and step 1 writes FIRST_PWD into the same file.
    return getSharedPreferences(UserSession.getIdCardNumber() + "GUE_PWD", 0);
  }

  private boolean isLockOn()
  {
    SharedPreferences prefs = getLockPreferences();
    // On only when a pattern has been set and the open flag is true; both default to false, so a
    // user with no file reads as off, and set=true with open=false is also off.
    return prefs.getBoolean("IS_SET_GUE_PWD", false) && prefs.getBoolean("IS_OPEN_GUE_PWD", false);
  }

  void showLockState()
  {
    boolean on = isLockOn();
    this.lockSwitch.setImageResource(on ? R.drawable.btn_on : R.drawable.btn_off);
    // The change row is visible only while the lock is on, so a pattern can be changed only from
    // the on state.
    this.changeLayout.setVisibility(on ? View.VISIBLE : View.GONE);
  }

  void onViewClick(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_title_left:
      finish();
      break;
    case R.id.btn_more_lock_lock:
      // Three cases: if on, clear the open flag; if set but off, set it; if never set, start the
      // set-up and return without refreshing, since this screen closes.
      if (isLockOn()) {
        // commit writes before showLockState re-reads the flags below.
        getLockPreferences().edit().putBoolean("IS_OPEN_GUE_PWD", false).commit();
      } else if (getLockPreferences().getBoolean("IS_SET_GUE_PWD", false)) {
        getLockPreferences().edit().putBoolean("IS_OPEN_GUE_PWD", true).commit();
      } else {
        openSetUp();
        return;
      }
      // Refresh so the image and the change row match the flag just written.
      showLockState();
      break;
    case R.id.rl_more_lock_lock:
      // Reruns the set-up from step 1.
      openSetUp();
      break;
    default:
      break;
    }
  }

  /** The set-up opens a new settings screen when it ends, so this one closes. */
  private void openSetUp()
  {
    ActivityLauncher.openLockPwdStep1(this);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // This call runs onViewChanged, which binds the fields that onResume's showLockState then
    // uses.
    setContentView(R.layout.activity_more_lock);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Flags are re-read on every resume rather than once, so the display follows changes made
    // while another screen was on top.
    showLockState();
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
