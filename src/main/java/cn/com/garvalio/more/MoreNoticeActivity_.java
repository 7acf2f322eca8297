package cn.com.garvalio.more;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreNoticeActivity_ extends NoticeActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  private Handler handler_ = new Handler(Looper.getMainLooper());

  public static NoticeLauncher intent(Context context)
  {
    return new NoticeLauncher(context);
  }

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.backButton = ((ImageButton)view.findViewById(2131362358));
    this.titleText = ((TextView)view.findViewById(2131362359));
    this.loginLayout = ((RelativeLayout)view.findViewById(2131361809));
    this.loginText = ((TextView)view.findViewById(2131361811));
    this.loginIcon = ((ImageView)view.findViewById(2131361810));
    this.nameHintText = ((TextView)view.findViewById(2131362390));
    this.listView = ((ListView)view.findViewById(2131361924));
    View findViewById = view.findViewById(2131362358);
    if (findViewById != null)
    {
      findViewById.setOnClickListener(new NoticeClickListenerOne(this));
    }
    View findViewById2 = view.findViewById(2131361809);
    if (findViewById2 != null)
    {
      findViewById2.setOnClickListener(new NoticeClickListenerTwo(this));
    }
    View findViewById3 = view.findViewById(2131362098);
    if (findViewById3 != null)
    {
      findViewById3.setOnClickListener(new NoticeClickListenerThree(this));
    }
    AdapterView<?> findViewById4 = (AdapterView<?>)view.findViewById(2131361924);
    if (findViewById4 != null)
    {
      findViewById4.setOnItemClickListener(new NoticeItemClickListener(this));
    }
    showTitle();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(2130903057);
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

  @Override
  public void fetchAnnouncements()
  {
    BackgroundExecutor.execute(new MoreNoticeTask(this, "", 0, ""));
  }

  @Override
  public void handleAnnouncementResponse(String json)
  {
    this.handler_.post(new NoticeRunnable(this, json));
  }

  void noticesJSON()
  {
    super.fetchAnnouncements();
  }

  void getNoticesUrl(String json)
  {
    super.handleAnnouncementResponse(json);
  }
}
