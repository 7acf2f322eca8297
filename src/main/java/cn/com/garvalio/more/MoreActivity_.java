package cn.com.garvalio.more;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreActivity_ extends MoreBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  private Handler handler_ = new Handler(Looper.getMainLooper());

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.backButton = ((ImageButton)view.findViewById(2131362358));
    this.titleView = ((TextView)view.findViewById(2131362359));
    this.loginLayout = ((RelativeLayout)view.findViewById(2131361809));
    this.avatarView = ((ImageView)view.findViewById(2131361810));
    this.loginStatusText = ((TextView)view.findViewById(2131361811));
    this.logoutButton = ((Button)view.findViewById(2131361891));
    this.tipLayout = ((LinearLayout)view.findViewById(2131362356));
    this.versionText = ((TextView)view.findViewById(2131362390));
    this.messageLayout = ((RelativeLayout)view.findViewById(2131361883));
    this.safeLayout = ((RelativeLayout)view.findViewById(2131361885));
    this.lockLayout = ((RelativeLayout)view.findViewById(2131361877));
    this.lambLayout = ((RelativeLayout)view.findViewById(2131361881));
    this.noticeLayout = ((RelativeLayout)view.findViewById(2131361875));
    this.aboutLayout = ((RelativeLayout)view.findViewById(2131361889));
    View findViewById = view.findViewById(2131361809);
    if (findViewById != null)
    {
      findViewById.setOnClickListener(new MoreAccountClickListener(this));
    }
    View findViewById2 = view.findViewById(2131361881);
    if (findViewById2 != null)
    {
      findViewById2.setOnClickListener(new MoreHelpClickListener(this));
    }
    View findViewById3 = view.findViewById(2131361883);
    if (findViewById3 != null)
    {
      findViewById3.setOnClickListener(new MoreFeedbackClickListener(this));
    }
    View findViewById4 = view.findViewById(2131361885);
    if (findViewById4 != null)
    {
      findViewById4.setOnClickListener(new MoreSecurityClickListener(this));
    }
    View findViewById5 = view.findViewById(2131361877);
    if (findViewById5 != null)
    {
      findViewById5.setOnClickListener(new MoreSettingsClickListener(this));
    }
    View findViewById6 = view.findViewById(2131361875);
    if (findViewById6 != null)
    {
      findViewById6.setOnClickListener(new MoreNoticeClickListener(this));
    }
    View findViewById7 = view.findViewById(2131361889);
    if (findViewById7 != null)
    {
      findViewById7.setOnClickListener(new MoreAboutClickListener(this));
    }
    View findViewById8 = view.findViewById(2131361879);
    if (findViewById8 != null)
    {
      findViewById8.setOnClickListener(new MoreShareClickListener(this));
    }
    View findViewById9 = view.findViewById(2131361887);
    if (findViewById9 != null)
    {
      findViewById9.setOnClickListener(new MoreUpdateClickListener(this));
    }
    View findViewById10 = view.findViewById(2131361891);
    if (findViewById10 != null)
    {
      findViewById10.setOnClickListener(new MoreLogoutClickListener(this));
    }
    View findViewById11 = view.findViewById(2131362098);
    if (findViewById11 != null)
    {
      findViewById11.setOnClickListener(new MoreServiceClickListener(this));
    }
    View findViewById12 = view.findViewById(2131362358);
    if (findViewById12 != null)
    {
      findViewById12.setOnClickListener(new MoreBackClickListener(this));
    }
    initTitle();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(2130903048);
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
  public void checkUpdate()
  {
    BackgroundExecutor.execute(new BackgroundTask(this, "", 0, ""));
  }

  @Override
  public void installApk(File file)
  {
    this.handler_.post(new FileOpenRunnable(this, file));
  }

  @Override
  public void handleUpdateJson(String upStr)
  {
    this.handler_.post(new LoadStringRunnable(this, upStr));
  }

  @Override
  public void downloadApkFile(String httpUrl)
  {
    BackgroundExecutor.execute(new DownloadThread(this, "", 0, "", httpUrl));
  }

  static void runSuperCheckUpdate(MoreActivity_ activity)
  {
    activity.superCheckUpdate();
  }

  static void runSuperInstallApk(MoreActivity_ activity, File file)
  {
    activity.superInstallApk(file);
  }

  static void runSuperHandleUpdateJson(MoreActivity_ activity, String upStr)
  {
    activity.superHandleUpdateJson(upStr);
  }

  static void runSuperDownloadApkFile(MoreActivity_ activity, String httpUrl)
  {
    activity.superDownloadApkFile(httpUrl);
  }

  private void superCheckUpdate()
  {
    super.checkUpdate();
  }

  private void superInstallApk(File file)
  {
    super.installApk(file);
  }

  private void superHandleUpdateJson(String upStr)
  {
    super.handleUpdateJson(upStr);
  }

  private void superDownloadApkFile(String httpUrl)
  {
    super.downloadApkFile(httpUrl);
  }
}
