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

public final class MoreSafeActivity_ extends SafeCenterActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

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
    this.backButton = ((ImageButton)view.findViewById(2131362358));
    this.titleView = ((TextView)view.findViewById(2131362359));
    this.subtitleView = ((TextView)view.findViewById(2131361811));
    this.logoImage = ((ImageView)view.findViewById(2131361810));
    this.contentLayout = ((RelativeLayout)view.findViewById(2131361809));
    this.phoneView = ((TextView)view.findViewById(2131362390));
    this.bottomLayout = ((LinearLayout)view.findViewById(2131362098));
    this.primaryButton = ((Button)view.findViewById(2131361925));
    this.secondaryButton = ((Button)view.findViewById(2131361926));
    View findViewById = view.findViewById(2131362358);
    if (findViewById != null)
    {
      findViewById.setOnClickListener(new SafeClickListener1(this));
    }
    View findViewById2 = view.findViewById(2131362098);
    if (findViewById2 != null)
    {
      findViewById2.setOnClickListener(new SafeClickListener2(this));
    }
    View findViewById3 = view.findViewById(2131361925);
    if (findViewById3 != null)
    {
      findViewById3.setOnClickListener(new SafeClickListener3(this));
    }
    View findViewById4 = view.findViewById(2131361926);
    if (findViewById4 != null)
    {
      findViewById4.setOnClickListener(new SafeClickListener4(this));
    }
    initViews();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(2130903058);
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
