/*
 * Subclass of SafeCenterActivity that binds the security screen's views and buttons. It has no
 * handler and no background methods. onCreate installs a private notifier, registers this
 * activity, runs the superclass onCreate, restores the old notifier and sets the layout. Each
 * setContentView overload then fires onViewChanged, which fills inherited fields, attaches
 * listeners to the views that are present, and calls initViews last.
 */
package cn.com.garvalio.more;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

public final class MoreSafeActivity_ extends SafeCenterActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  /**
   * Builds a new SafeLauncher for the given context on each call.
   */
  public static SafeLauncher intent(Context context)
  {
    return new SafeLauncher(context);
  }

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.backButton = ((ImageButton)view.findViewById(R.id.btn_title_left));
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    this.subtitleView = ((TextView)view.findViewById(R.id.tv_right));
    this.logoImage = ((ImageView)view.findViewById(R.id.iv_title_right));
    this.contentLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    this.phoneView = ((TextView)view.findViewById(R.id.tv_tel));
    // layout_bottom is both kept as a field and, further down, given its own click listener.
    this.bottomLayout = ((LinearLayout)view.findViewById(R.id.layout_bottom));
    this.primaryButton = ((Button)view.findViewById(R.id.btn_more_safe_quick));
    this.secondaryButton = ((Button)view.findViewById(R.id.btn_more_safe_full));
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    // A null lookup means the layout lacks that id, and the listener is skipped rather than
    // failing.
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new SafeClickListener1(this));
    }
    View layoutBottom = view.findViewById(R.id.layout_bottom);
    if (layoutBottom != null)
    {
      layoutBottom.setOnClickListener(new SafeClickListener2(this));
    }
    View btnMoreSafeQuick = view.findViewById(R.id.btn_more_safe_quick);
    if (btnMoreSafeQuick != null)
    {
      btnMoreSafeQuick.setOnClickListener(new SafeClickListener3(this));
    }
    View btnMoreSafeFull = view.findViewById(R.id.btn_more_safe_full);
    if (btnMoreSafeFull != null)
    {
      btnMoreSafeFull.setOnClickListener(new SafeClickListener4(this));
    }
    // Called after binding so it sees the fields just set; it runs again whenever the content view
    // is replaced.
    initViews();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Triggers onViewChanged through the override below, so binding happens once for each layout
    // that is set.
    setContentView(R.layout.activity_more_safe);
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after super.setContentView so the new view tree is in place before any lookups.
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
