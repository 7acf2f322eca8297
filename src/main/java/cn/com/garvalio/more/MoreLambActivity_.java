/*
 * Subclass of HelpListActivity that, once its layout is set, binds the title bar, the bottom bar
 * and the lv_more_lamb list into inherited fields, wires three clickable areas and then calls
 * initViews. onCreate makes its own notifier current while the base onCreate runs and restores the
 * old one afterwards. Each setContentView overload fires the notifier after the content is
 * attached, which is what drives onViewChanged. intent returns a new MoreLambLauncher for a given
 * context.
 */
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

import cn.com.garvalio.R;

public final class MoreLambActivity_ extends HelpListActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  public static MoreLambLauncher intent(Context context)
  {
    // A fresh launcher on every call; nothing is cached.
    return new MoreLambLauncher(context);
  }

  private void injectFromBundle(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current, which is injectionHelper only while onCreate
    // has it swapped in.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    // Fields are set without null checks, so an id missing from the layout just leaves its field
    // null.
    this.headerLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    this.titleText = ((TextView)view.findViewById(R.id.tv_title));
    this.contentLayout = ((LinearLayout)view.findViewById(R.id.layout_bottom));
    this.backButton = ((ImageButton)view.findViewById(R.id.btn_title_left));
    this.loginIcon = ((ImageView)view.findViewById(R.id.iv_title_right));
    this.phoneText = ((TextView)view.findViewById(R.id.tv_tel));
    this.loginText = ((TextView)view.findViewById(R.id.tv_right));
    this.helpList = ((ListView)view.findViewById(R.id.lv_more_lamb));
    View rlTitleRight = view.findViewById(R.id.rl_title_right);
    // Each listener is attached only if its view exists; a layout lacking the id skips it instead
    // of throwing.
    if (rlTitleRight != null)
    {
      rlTitleRight.setOnClickListener(new MoreLambItemClickListener(this));
    }
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new MoreLambItemClickListener2(this));
    }
    View layoutBottom = view.findViewById(R.id.layout_bottom);
    if (layoutBottom != null)
    {
      layoutBottom.setOnClickListener(new MoreLambItemClickListener3(this));
    }
    // initViews runs after all fields are bound, and again on every setContentView call.
    initViews();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap must wrap injectFromBundle and super.onCreate; restoring it afterwards leaves the
    // earlier notifier in place for other code.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // The layout is inflated only after super.onCreate, so every bound field is null until this
    // line.
    setContentView(R.layout.activity_more_lamb);
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Fired after super attaches the content so findViewById in onViewChanged sees the new views;
    // the other overloads do the same.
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
