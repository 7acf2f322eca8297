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
    this.backButton = ((ImageButton)view.findViewById(2131362358));
    this.logoView = ((ImageView)view.findViewById(2131361810));
    this.titleView = ((TextView)view.findViewById(2131362359));
    this.tipView = ((TextView)view.findViewById(2131362390));
    this.loginView = ((TextView)view.findViewById(2131361811));
    this.contentLayout = ((RelativeLayout)view.findViewById(2131361809));
    View findViewById = view.findViewById(2131362098);
    if (findViewById != null)
    {
      findViewById.setOnClickListener(new StrategyBackClickListener(this));
    }
    View findViewById2 = view.findViewById(2131362358);
    if (findViewById2 != null)
    {
      findViewById2.setOnClickListener(new StrategySecondClickListener(this));
    }
    View findViewById3 = view.findViewById(2131361809);
    if (findViewById3 != null)
    {
      findViewById3.setOnClickListener(new StrategyThirdClickListener(this));
    }
    View findViewById4 = view.findViewById(2131362076);
    if (findViewById4 != null)
    {
      findViewById4.setOnClickListener(new StrategyFourthClickListener(this));
    }
    View findViewById5 = view.findViewById(2131362077);
    if (findViewById5 != null)
    {
      findViewById5.setOnClickListener(new StrategyFifthClickListener(this));
    }
    View findViewById6 = view.findViewById(2131362078);
    if (findViewById6 != null)
    {
      findViewById6.setOnClickListener(new StrategySixthClickListener(this));
    }
    View findViewById7 = view.findViewById(2131362079);
    if (findViewById7 != null)
    {
      findViewById7.setOnClickListener(new StrategySeventhClickListener(this));
    }
    View findViewById8 = view.findViewById(2131362080);
    if (findViewById8 != null)
    {
      findViewById8.setOnClickListener(new StrategyEighthClickListener(this));
    }
    View findViewById9 = view.findViewById(2131362081);
    if (findViewById9 != null)
    {
      findViewById9.setOnClickListener(new StrategyClickListener(this));
    }
    View findViewById10 = view.findViewById(2131362082);
    if (findViewById10 != null)
    {
      findViewById10.setOnClickListener(new StrategyLoginClickListener(this));
    }
    View findViewById11 = view.findViewById(2131362083);
    if (findViewById11 != null)
    {
      findViewById11.setOnClickListener(new StrategyHelpClickListener(this));
    }
    View findViewById12 = view.findViewById(2131362084);
    if (findViewById12 != null)
    {
      findViewById12.setOnClickListener(new StrategyFirstClickListener(this));
    }
    initView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(2130903080);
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
