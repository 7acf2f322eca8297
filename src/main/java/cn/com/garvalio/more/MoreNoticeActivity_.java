/*
 * Subclass of NoticeActivity that binds the notice list screen and moves its announcement request
 * and response handling onto suitable threads. onCreate installs a private notifier, registers for
 * view changes and sets the layout. Each setContentView then triggers onViewChanged, which fills
 * inherited fields, attaches listeners and finally calls showTitle. fetchAnnouncements queues a
 * task on BackgroundExecutor and handleAnnouncementResponse posts the reply to the main looper.
 * noticesJSON and getNoticesUrl reach the superclass versions directly.
 */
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

import cn.com.garvalio.R;

public final class MoreNoticeActivity_ extends NoticeActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  /**
   * Main-looper handler; its posts run on the UI thread in the order they were made.
   */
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
    this.backButton = ((ImageButton)view.findViewById(R.id.btn_title_left));
    this.titleText = ((TextView)view.findViewById(R.id.tv_title));
    this.loginLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    this.loginText = ((TextView)view.findViewById(R.id.tv_right));
    this.loginIcon = ((ImageView)view.findViewById(R.id.iv_title_right));
    this.nameHintText = ((TextView)view.findViewById(R.id.tv_tel));
    this.listView = ((ListView)view.findViewById(R.id.lv_more_notice));
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new NoticeClickListenerOne(this));
    }
    View rlTitleRight = view.findViewById(R.id.rl_title_right);
    if (rlTitleRight != null)
    {
      rlTitleRight.setOnClickListener(new NoticeClickListenerTwo(this));
    }
    View layoutBottom = view.findViewById(R.id.layout_bottom);
    if (layoutBottom != null)
    {
      layoutBottom.setOnClickListener(new NoticeClickListenerThree(this));
    }
    // Looked up as AdapterView because item clicks need setOnItemClickListener, which a plain View
    // lacks; the same list is also stored in listView above.
    AdapterView<?> lvMoreNotice = (AdapterView<?>)view.findViewById(R.id.lv_more_notice);
    if (lvMoreNotice != null)
    {
      lvMoreNotice.setOnItemClickListener(new NoticeItemClickListener(this));
    }
    // Runs after every field and listener is set, and again on each later setContentView.
    showTitle();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap brackets injectFromBundle and super.onCreate so that registration goes to
    // injectionHelper; the previous notifier is restored right after.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(R.layout.activity_more_notice);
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
    // Hands the request to a background task with fixed extra arguments and returns at once.
    BackgroundExecutor.execute(new MoreNoticeTask(this, "", 0, ""));
  }

  @Override
  public void handleAnnouncementResponse(String json)
  {
    // Posts the response to the UI thread rather than handling it on the caller's thread.
    this.handler_.post(new NoticeRunnable(this, json));
  }

  void noticesJSON()
  {
    // Bypasses the override; calling fetchAnnouncements() here would queue another task instead of
    // running the superclass request.
    super.fetchAnnouncements();
  }

  void getNoticesUrl(String json)
  {
    // Runs the superclass handler on the calling thread, with no further posting.
    super.handleAnnouncementResponse(json);
  }
}
