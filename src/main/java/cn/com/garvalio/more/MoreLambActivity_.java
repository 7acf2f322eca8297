package cn.com.garvalio.more;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreLambActivity_ extends HelpListActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  public static MoreLambLauncher intent(Context context)
  {
    return new MoreLambLauncher(context);
  }

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.headerLayout = ((RelativeLayout)view.findViewById(2131361809));
    this.titleText = ((TextView)view.findViewById(2131362359));
    this.contentLayout = ((LinearLayout)view.findViewById(2131362098));
    this.backButton = ((ImageButton)view.findViewById(2131362358));
    this.loginIcon = ((ImageView)view.findViewById(2131361810));
    this.phoneText = ((TextView)view.findViewById(2131362390));
    this.loginText = ((TextView)view.findViewById(2131361811));
    this.helpList = ((ListView)view.findViewById(2131361892));
    View findViewById = view.findViewById(2131361809);
    if (findViewById != null)
    {
      findViewById.setOnClickListener(new MoreLambItemClickListener(this));
    }
    View findViewById2 = view.findViewById(2131362358);
    if (findViewById2 != null)
    {
      findViewById2.setOnClickListener(new MoreLambItemClickListener2(this));
    }
    View findViewById3 = view.findViewById(2131362098);
    if (findViewById3 != null)
    {
      findViewById3.setOnClickListener(new MoreLambItemClickListener3(this));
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
    setContentView(2130903049);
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
