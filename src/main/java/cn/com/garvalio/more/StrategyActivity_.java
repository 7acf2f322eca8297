/*
 * Wires the strategy layout to StrategyBaseActivity fields through the AndroidAnnotations
 * notifier. onCreate first makes its own OnViewChangedNotifier current and registers this
 * activity, then runs super.onCreate. It then restores the previous notifier and sets the layout,
 * and each setContentView overload then calls onViewChanged. That method binds the title, tip,
 * login and content views, gives the bottom bar, both title controls and tv1 through tv9 each its
 * own click listener, and ends with initView.
 */
package cn.com.garvalio.more;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

public final class StrategyActivity_ extends StrategyBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    // Fields come from plain findViewById lookups, so an id absent from the layout leaves its
    // field null. backButton and contentLayout are the same views that receive click listeners
    // below.
    this.backButton = ((ImageButton)view.findViewById(R.id.btn_title_left));
    this.logoView = ((ImageView)view.findViewById(R.id.iv_title_right));
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    this.tipView = ((TextView)view.findViewById(R.id.tv_tel));
    this.loginView = ((TextView)view.findViewById(R.id.tv_right));
    this.contentLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    // Each listener is attached only when its view exists, so a layout lacking one of these ids
    // has no handler for it instead of throwing.
    View layoutBottom = view.findViewById(R.id.layout_bottom);
    if (layoutBottom != null)
    {
      layoutBottom.setOnClickListener(new StrategyBackClickListener(this));
    }
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new StrategySecondClickListener(this));
    }
    View rlTitleRight = view.findViewById(R.id.rl_title_right);
    if (rlTitleRight != null)
    {
      rlTitleRight.setOnClickListener(new StrategyThirdClickListener(this));
    }
    View tv1View = view.findViewById(R.id.tv1);
    if (tv1View != null)
    {
      tv1View.setOnClickListener(new StrategyFourthClickListener(this));
    }
    View tv2View = view.findViewById(R.id.tv2);
    if (tv2View != null)
    {
      tv2View.setOnClickListener(new StrategyFifthClickListener(this));
    }
    View tv3View = view.findViewById(R.id.tv3);
    if (tv3View != null)
    {
      tv3View.setOnClickListener(new StrategySixthClickListener(this));
    }
    View tv4View = view.findViewById(R.id.tv4);
    if (tv4View != null)
    {
      tv4View.setOnClickListener(new StrategySeventhClickListener(this));
    }
    View tv5View = view.findViewById(R.id.tv5);
    if (tv5View != null)
    {
      tv5View.setOnClickListener(new StrategyEighthClickListener(this));
    }
    View tv6View = view.findViewById(R.id.tv6);
    if (tv6View != null)
    {
      tv6View.setOnClickListener(new StrategyClickListener(this));
    }
    View tv7View = view.findViewById(R.id.tv7);
    if (tv7View != null)
    {
      tv7View.setOnClickListener(new StrategyLoginClickListener(this));
    }
    View tv8View = view.findViewById(R.id.tv8);
    if (tv8View != null)
    {
      tv8View.setOnClickListener(new StrategyHelpClickListener(this));
    }
    View tv9View = view.findViewById(R.id.tv9);
    if (tv9View != null)
    {
      tv9View.setOnClickListener(new StrategyFirstClickListener(this));
    }
    // initView runs only after every field and listener above is in place, so it can rely on those
    // bindings.
    initView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Registration happens while the own notifier is current, which attaches this activity to
    // injectionHelper. Restoring the previous notifier afterwards leaves any outer injection
    // untouched.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // The layout is set last; the override below then triggers notifyViewChanged, which performs
    // the binding.
    setContentView(R.layout.activity_strategy);
  }

  @Override
  public void setContentView(int layoutResId)
  {
    // Binding repeats after every content change, so replacing the layout rebinds fields,
    // reattaches listeners and calls initView again.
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
