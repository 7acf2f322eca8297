/*
 * Binds the more-info result screen to its layout and moves its trade-date work between threads.
 * onCreate makes this instance's injector the current notifier while the activity registers
 * itself, so each setContentView overload ends in onViewChanged. That call looks up views into
 * inherited fields, attaches click listeners where views exist and then calls updateView.
 * requestTradeDate runs on BackgroundExecutor and handleTradeDateResponse is posted to the main
 * looper, and both route back to the inherited bodies through the private super-calls.
 */
package cn.com.garvalio.save;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

public final class SaveResultSuccessManualMoreInfoActivity_
  extends SaveResultSuccessActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  /**
   * Returns a fresh SaveResultIntentBuilder for the given context on every call.
   */
  public static SaveResultIntentBuilder createIntentBuilder(Context paramContext)
  {
    return new SaveResultIntentBuilder(paramContext);
  }
  
  private void injectExtras(Bundle paramBundle)
  {
    // Registers on whatever notifier is current at the time; onCreate has made that this.injector
    // beforehand.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  // Lets the background task reach the inherited implementation.
  static void accessSuperRequestTradeDate(SaveResultSuccessManualMoreInfoActivity_ paramActivity)
  {
    paramActivity.superRequestTradeDate();
  }
  
  // Lets the UI-thread runnable reach the inherited implementation.
  static void accessSuperHandleTradeDateResponse(SaveResultSuccessManualMoreInfoActivity_ paramActivity, String paramString)
  {
    paramActivity.superHandleTradeDateResponse(paramString);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // Fields are assigned before listeners and updateView because updateView reads them. A view
    // missing from the layout leaves its field null.
    this.accountText = ((TextView)paramHasViews.findViewById(R.id.tv_tel));
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.btn_title_left));
    this.arrowImage = ((ImageView)paramHasViews.findViewById(R.id.iv_dot2));
    this.resultText = ((TextView)paramHasViews.findViewById(R.id.tv_save_result));
    this.bottomLayout = ((LinearLayout)paramHasViews.findViewById(R.id.layout_bottom));
    this.manualIcon = ((ImageView)paramHasViews.findViewById(R.id.iv_line_short));
    this.titleText = ((TextView)paramHasViews.findViewById(R.id.tv_title));
    this.logoImage = ((ImageView)paramHasViews.findViewById(R.id.iv_title_right));
    this.titleBarLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.rl_title_right));
    this.dateText = ((TextView)paramHasViews.findViewById(R.id.tv_right));
    this.nextWorkdateText = ((TextView)paramHasViews.findViewById(R.id.tv_date2));
    this.autoSavePanel = ((LinearLayout)paramHasViews.findViewById(R.id.ll3));
    this.hintText = ((TextView)paramHasViews.findViewById(R.id.tv_tip4));
    this.autoIcon = ((ImageView)paramHasViews.findViewById(R.id.iv_lin_length));
    this.nextNextWorkdateText = ((TextView)paramHasViews.findViewById(R.id.tv_date3));
    this.currentWorkdateText = ((TextView)paramHasViews.findViewById(R.id.tv_date1));
    this.statusImage = ((ImageView)paramHasViews.findViewById(R.id.iv_dot1));
    this.descriptionText = ((TextView)paramHasViews.findViewById(R.id.tv_tip1));
    // Each listener is attached only when its view exists, so a layout lacking one of these ids
    // still binds the rest; btn_save_in gets a listener but no field.
    View view = paramHasViews.findViewById(R.id.btn_title_left);
    if (view != null) {
      view.setOnClickListener(new SaveResultClickListener(this));
    }
    View rlTitleRight = paramHasViews.findViewById(R.id.rl_title_right);
    if (rlTitleRight != null) {
      rlTitleRight.setOnClickListener(new SaveResultClickListener2(this));
    }
    View btnSaveIn = paramHasViews.findViewById(R.id.btn_save_in);
    if (btnSaveIn != null) {
      btnSaveIn.setOnClickListener(new SaveResultClickListener3(this));
    }
    View tvTip4 = paramHasViews.findViewById(R.id.tv_tip4);
    if (tvTip4 != null) {
      tvTip4.setOnClickListener(new SaveResultClickListener4(this));
    }
    View layoutBottom = paramHasViews.findViewById(R.id.layout_bottom);
    if (layoutBottom != null) {
      layoutBottom.setOnClickListener(new SaveResultClickListener5(this));
    }
    updateView();
  }
  
  @Override
  public void handleTradeDateResponse(String paramString)
  {
    // Only queues the work: the inherited handling runs later on the main thread, and the caller
    // returns at once.
    this.mainHandler.post(new SaveResultRunnable(this, paramString));
  }
  
  @Override
  public void requestTradeDate()
  {
    // Returns without waiting; the inherited request runs on a BackgroundExecutor thread through
    // the task.
    BackgroundExecutor.execute(new SaveResultTask(this, "", 0, ""));
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The injector becomes current before injectExtras registers this activity. The previous
    // notifier is restored after super.onCreate, so other instances register on their own
    // notifiers.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectExtras(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifies only after the view is set, so findViewById in onViewChanged can find the views;
    // calling it again re-binds the fields and listeners.
    this.injector.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.injector.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.injector.notifyViewChanged(this);
  }
  
  private void superRequestTradeDate()
  {
    // super is required here, because calling requestTradeDate() would reach the override and
    // queue another task instead of doing the work.
    super.requestTradeDate();
  }
  
  private void superHandleTradeDateResponse(String paramString)
  {
    // Likewise super keeps this from posting yet another runnable through the override.
    super.handleTradeDateResponse(paramString);
  }
}
