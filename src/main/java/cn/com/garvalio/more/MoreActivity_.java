/*
 * Subclass of MoreBaseActivity that binds the More screen's views into inherited fields, attaches
 * a listener to each row and button, and moves four update-related methods onto other threads.
 * onCreate makes its own OnViewChangedNotifier current while the base onCreate runs, then
 * setContentView inflates the layout and fires the notifier, so onViewChanged fills the fields and
 * finally calls initTitle. checkUpdate and downloadApkFile are queued on BackgroundExecutor, and
 * installApk and handleUpdateJson are posted to the main looper. The queued work reaches the base
 * implementation through the static runSuper methods, because calling the public override again
 * would only queue another task.
 */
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

import cn.com.garvalio.R;

public final class MoreActivity_ extends MoreBaseActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * One notifier per activity; onCreate makes it current so the registration in injectFromBundle
   * attaches to it, and every setContentView overload fires it.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
   * called installApk or handleUpdateJson.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  private void injectFromBundle(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current at that moment; only inside onCreate's swap is
    // that injectionHelper.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    // These fields are assigned without null checks; an id missing from the layout leaves its
    // field null, since findViewById returns null then.
    this.backButton = ((ImageButton)view.findViewById(R.id.btn_title_left));
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    this.loginLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    this.avatarView = ((ImageView)view.findViewById(R.id.iv_title_right));
    this.loginStatusText = ((TextView)view.findViewById(R.id.tv_right));
    this.logoutButton = ((Button)view.findViewById(R.id.btn_more_login_out));
    this.tipLayout = ((LinearLayout)view.findViewById(R.id.ll_tip));
    this.versionText = ((TextView)view.findViewById(R.id.tv_tel));
    this.messageLayout = ((RelativeLayout)view.findViewById(R.id.rl_more_message));
    this.safeLayout = ((RelativeLayout)view.findViewById(R.id.rl_more_safe));
    this.lockLayout = ((RelativeLayout)view.findViewById(R.id.rl_more_lock));
    this.lambLayout = ((RelativeLayout)view.findViewById(R.id.rl_more_lamb));
    this.noticeLayout = ((RelativeLayout)view.findViewById(R.id.rl_more_notice));
    this.aboutLayout = ((RelativeLayout)view.findViewById(R.id.rl_more_info));
    View rlTitleRight = view.findViewById(R.id.rl_title_right);
    // A listener is attached only when the view exists, so a layout without an id leaves that area
    // unwired instead of throwing.
    if (rlTitleRight != null)
    {
      rlTitleRight.setOnClickListener(new MoreAccountClickListener(this));
    }
    View rlMoreLamb = view.findViewById(R.id.rl_more_lamb);
    if (rlMoreLamb != null)
    {
      rlMoreLamb.setOnClickListener(new MoreHelpClickListener(this));
    }
    View rlMoreMessage = view.findViewById(R.id.rl_more_message);
    if (rlMoreMessage != null)
    {
      rlMoreMessage.setOnClickListener(new MoreFeedbackClickListener(this));
    }
    View rlMoreSafe = view.findViewById(R.id.rl_more_safe);
    if (rlMoreSafe != null)
    {
      rlMoreSafe.setOnClickListener(new MoreSecurityClickListener(this));
    }
    View rlMoreLock = view.findViewById(R.id.rl_more_lock);
    if (rlMoreLock != null)
    {
      rlMoreLock.setOnClickListener(new MoreSettingsClickListener(this));
    }
    View rlMoreNotice = view.findViewById(R.id.rl_more_notice);
    if (rlMoreNotice != null)
    {
      rlMoreNotice.setOnClickListener(new MoreNoticeClickListener(this));
    }
    View rlMoreInfo = view.findViewById(R.id.rl_more_info);
    if (rlMoreInfo != null)
    {
      rlMoreInfo.setOnClickListener(new MoreAboutClickListener(this));
    }
    // rl_more_strategy and rl_more_search have no field; the listener is their only wiring here.
    View rlMoreStrategy = view.findViewById(R.id.rl_more_strategy);
    if (rlMoreStrategy != null)
    {
      rlMoreStrategy.setOnClickListener(new MoreShareClickListener(this));
    }
    View rlMoreSearch = view.findViewById(R.id.rl_more_search);
    if (rlMoreSearch != null)
    {
      rlMoreSearch.setOnClickListener(new MoreUpdateClickListener(this));
    }
    View btnMoreLoginOut = view.findViewById(R.id.btn_more_login_out);
    if (btnMoreLoginOut != null)
    {
      btnMoreLoginOut.setOnClickListener(new MoreLogoutClickListener(this));
    }
    View layoutBottom = view.findViewById(R.id.layout_bottom);
    if (layoutBottom != null)
    {
      layoutBottom.setOnClickListener(new MoreServiceClickListener(this));
    }
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new MoreBackClickListener(this));
    }
    // Runs last, after every field above is set, so initTitle can use them; it runs again each
    // time any setContentView overload is called.
    initTitle();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap wraps both injectFromBundle and super.onCreate, and the restore after them puts the
    // previous notifier back for other code.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // The layout is set only after super.onCreate; until this call triggers onViewChanged, every
    // view field is still null.
    setContentView(R.layout.activity_more);
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Fire only after super has attached the content, because findViewById in onViewChanged needs
    // the new view tree; the other two overloads follow the same order.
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
    // Empty id and serial with a zero delay; MoreCheckUpdateTask then calls the base checkUpdate
    // through runSuperCheckUpdate off the main thread.
    BackgroundExecutor.execute(new MoreCheckUpdateTask(this, "", 0, ""));
  }

  @Override
  public void installApk(File file)
  {
    // The File is captured in the runnable now, and the base installApk runs later on the main
    // thread.
    this.handler_.post(new MoreInstallApkRunnable(this, file));
  }

  @Override
  public void handleUpdateJson(String upStr)
  {
    // The same pattern: the JSON string is captured now and handed to the base handleUpdateJson on
    // the main thread.
    this.handler_.post(new MoreUpdateJsonRunnable(this, upStr));
  }

  @Override
  public void downloadApkFile(String httpUrl)
  {
    // Queued on BackgroundExecutor with the URL passed to DownloadThread along with the same empty
    // id, zero delay and empty serial.
    BackgroundExecutor.execute(new DownloadThread(this, "", 0, "", httpUrl));
  }

  /**
   * Static bridges for the queued tasks: they reach the private super helpers, since outside code
   * cannot invoke super on this instance.
   */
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

  /**
   * Each helper calls the MoreBaseActivity version directly, bypassing the thread-hopping
   * overrides above.
   */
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
