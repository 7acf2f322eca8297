/*
 * Subclass of HelpDetailActivity that binds twelve inherited fields after the layout is set: title
 * bar parts, the detail image, title and content texts, and the bottom area. It then wires three
 * clickable areas and calls bindData, so bindData can rely on every field lookup having run.
 * onCreate wraps its injection and the base onCreate in its own notifier, and the setContentView
 * overloads fire that notifier so the binding happens. intentFor returns a new
 * MoreLambDetailLauncher for the given context.
 */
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

import cn.com.garvalio.R;

public final class MoreLambDetailActivity_ extends HelpDetailActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  public static MoreLambDetailLauncher intentFor(Context context)
  {
    // Returns a new launcher each call.
    return new MoreLambDetailLauncher(context);
  }

  private void injectFromBundle(Bundle savedInstanceState)
  {
    // The registration lands on injectionHelper only because onCreate has made it the current
    // notifier.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    // No null checks here: a layout without one of these ids leaves that field null, and only
    // bindData's use of it would show that.
    this.backButton = ((ImageButton)view.findViewById(R.id.btn_title_left));
    this.actionButton = ((TextView)view.findViewById(R.id.tv_right));
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    this.headerLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    this.secondaryView = ((ImageView)view.findViewById(R.id.iv_title_right));
    this.infoView = ((TextView)view.findViewById(R.id.tv_tel));
    this.contentLayout = ((LinearLayout)view.findViewById(R.id.ll_more_lamb_detail_title_layout));
    this.topImage = ((ImageView)view.findViewById(R.id.iv_more_lamb_detail));
    this.nextTitleView = ((TextView)view.findViewById(R.id.tv_more_lamb_detail_title));
    this.contentView = ((TextView)view.findViewById(R.id.tv_more_lamb_detail_content));
    this.bottomImage = ((ImageView)view.findViewById(R.id.iv_more_lamb_lamb));
    this.bottomLayout = ((LinearLayout)view.findViewById(R.id.layout_bottom));
    // Listener wiring, unlike the field binding above, checks for null, so a missing id skips its
    // listener.
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new MoreLambDetailItemClickListener(this));
    }
    View rlTitleRight = view.findViewById(R.id.rl_title_right);
    if (rlTitleRight != null)
    {
      rlTitleRight.setOnClickListener(new MoreLambDetailItemClickListener2(this));
    }
    View layoutBottom = view.findViewById(R.id.layout_bottom);
    if (layoutBottom != null)
    {
      // layout_bottom is both stored as bottomLayout and given a click listener, so it stays
      // usable as a field and as a tap target.
      layoutBottom.setOnClickListener(new MoreLambDetailItemClickListener3(this));
    }
    // Runs after every field is assigned; it runs again if setContentView is called a second time.
    bindData();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The previous notifier is restored right after super.onCreate, so this activity's notifier
    // stays current only for its own injection.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Inflating here triggers onViewChanged through the overridden setContentView, so fields are
    // null before this line.
    setContentView(R.layout.activity_more_lamb_detail);
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // The notification must follow super.setContentView, or findViewById would search the old
    // content.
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
