package cn.com.garvalio.more;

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

public final class MoreLambDetailSpecialActivity_ extends HelpActivityBase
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
    this.loginLayout = ((RelativeLayout)view.findViewById(2131361809));
    this.avatarView = ((ImageView)view.findViewById(2131361810));
    this.userNameView = ((TextView)view.findViewById(2131361811));
    this.tipLayout = ((LinearLayout)view.findViewById(2131362356));
    this.versionText = ((TextView)view.findViewById(2131362390));
    this.backButton = ((ImageButton)view.findViewById(2131362358));
    this.titleView = ((TextView)view.findViewById(2131362359));
    View findViewById = view.findViewById(2131361809);
    if (findViewById != null)
    {
      findViewById.setOnClickListener(new MoreLambDetailSpecialItemClickListener(this));
    }
    View findViewById2 = view.findViewById(2131362358);
    if (findViewById2 != null)
    {
      findViewById2.setOnClickListener(new MoreLambDetailSpecialItemClickListener2(this));
    }
    View findViewById3 = view.findViewById(2131362098);
    if (findViewById3 != null)
    {
      findViewById3.setOnClickListener(new MoreLambDetailSpecialItemClickListener3(this));
    }
    initHeader();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(2130903051);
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
