/*
 * Subclass of HelpActivityBase with no launcher factory: after its layout is set it binds the
 * title bar, tip area and tel text into inherited fields, wires three clickable areas and calls
 * initHeader. onCreate wraps injection and the base onCreate in its own notifier, restores the
 * previous one, then sets the layout. Each setContentView overload notifies afterwards, which is
 * what runs onViewChanged.
 */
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

import cn.com.garvalio.R;

public final class MoreLambDetailSpecialActivity_ extends HelpActivityBase
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  private void injectFromBundle(Bundle savedInstanceState)
  {
    // Registers with the notifier that onCreate has just made current, which is injectionHelper.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    // Assigned without null checks; any id not in the layout leaves its field null.
    this.loginLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    this.avatarView = ((ImageView)view.findViewById(R.id.iv_title_right));
    this.userNameView = ((TextView)view.findViewById(R.id.tv_right));
    this.tipLayout = ((LinearLayout)view.findViewById(R.id.ll_tip));
    this.versionText = ((TextView)view.findViewById(R.id.tv_tel));
    this.backButton = ((ImageButton)view.findViewById(R.id.btn_title_left));
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    View rlTitleRight = view.findViewById(R.id.rl_title_right);
    if (rlTitleRight != null)
    {
      rlTitleRight.setOnClickListener(new MoreLambDetailSpecialItemClickListener(this));
    }
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new MoreLambDetailSpecialItemClickListener2(this));
    }
    // layout_bottom has no field here; the listener is its only wiring, and it is skipped if the
    // layout lacks the id.
    View layoutBottom = view.findViewById(R.id.layout_bottom);
    if (layoutBottom != null)
    {
      layoutBottom.setOnClickListener(new MoreLambDetailSpecialItemClickListener3(this));
    }
    // Called last so the header setup sees every field bound; it repeats on any later
    // setContentView.
    initHeader();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Keeping the swap tight around injection and super.onCreate stops this notifier from
    // capturing registrations made elsewhere.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Field binding happens only through this call, after super.onCreate has returned.
    setContentView(R.layout.activity_more_lamb_detail_special);
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notify after the content is attached, as findViewById needs the new views.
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
