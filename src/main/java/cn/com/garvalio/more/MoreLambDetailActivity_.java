package cn.com.garvalio.more;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreLambDetailActivity_ extends HelpDetailActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  public static MoreLambDetailLauncher intentFor(Context context)
  {
    return new MoreLambDetailLauncher(context);
  }

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.backButton = ((ImageButton)view.findViewById(2131362358));
    this.actionButton = ((TextView)view.findViewById(2131361811));
    this.titleView = ((TextView)view.findViewById(2131362359));
    this.headerLayout = ((RelativeLayout)view.findViewById(2131361809));
    this.secondaryView = ((ImageView)view.findViewById(2131361810));
    this.infoView = ((TextView)view.findViewById(2131362390));
    this.contentLayout = ((LinearLayout)view.findViewById(2131361893));
    this.topImage = ((ImageView)view.findViewById(2131361895));
    this.nextTitleView = ((TextView)view.findViewById(2131361894));
    this.contentView = ((TextView)view.findViewById(2131361897));
    this.bottomImage = ((ImageView)view.findViewById(2131361896));
    this.bottomLayout = ((LinearLayout)view.findViewById(2131362098));
    View findViewById = view.findViewById(2131362358);
    if (findViewById != null)
    {
      findViewById.setOnClickListener(new MoreLambDetailItemClickListener(this));
    }
    View findViewById2 = view.findViewById(2131361809);
    if (findViewById2 != null)
    {
      findViewById2.setOnClickListener(new MoreLambDetailItemClickListener2(this));
    }
    View findViewById3 = view.findViewById(2131362098);
    if (findViewById3 != null)
    {
      findViewById3.setOnClickListener(new MoreLambDetailItemClickListener3(this));
    }
    bindData();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(2130903050);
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
