/*
 * Subclass of ModifyBankCardBaseActivity that binds the change-card screen and moves its two
 * network calls off the UI thread. submitOpenAccount and payWithBankCard each queue a worker on
 * BackgroundExecutor, and parseOpenAccoResult and handleDeductResult post their JSON to a
 * main-looper handler. initInfo, syncBankCard and parseBankCardsResult call the superclass
 * versions directly. handleDeductResult reaches its superclass through a qualified super call
 * inside an anonymous runnable. View binding happens in onViewChanged, which every setContentView
 * fires once onCreate has registered this activity with its private notifier.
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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

public final class PersonalCenterModifyBankCardActivity_ extends ModifyBankCardBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  /**
   * Main-looper handler; both result methods post here so the superclass handlers run on the UI
   * thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.backButton = ((ImageButton)view.findViewById(R.id.btn_title_left));
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    this.userNameView = ((TextView)view.findViewById(R.id.tv_right));
    // iv_title_right is stored in agreeCheckIcon while iv_modify_select is stored in
    // agreeCheckbox; these are two different views.
    this.agreeCheckIcon = ((ImageView)view.findViewById(R.id.iv_title_right));
    this.headerLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    this.selectedBankView = ((TextView)view.findViewById(R.id.tv_tel));
    this.contentLayout = ((LinearLayout)view.findViewById(R.id.layout_bottom));
    this.bankNameView = ((TextView)view.findViewById(R.id.tv_personal_center_modify_bankcard));
    this.bankAccountView = ((TextView)view.findViewById(R.id.tv_personal_center_modify_bankcard_num));
    this.agreeCheckbox = ((ImageView)view.findViewById(R.id.iv_modify_select));
    this.agreementLink = ((TextView)view.findViewById(R.id.tv_modify_tips));
    this.submitButton = ((Button)view.findViewById(R.id.btn_personal_center_modify_bankcard));
    // Listeners attach only to views the layout contains; a missing id is skipped silently.
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new ModifyBankCardBackClickListener(this));
    }
    View rlTitleRight = view.findViewById(R.id.rl_title_right);
    if (rlTitleRight != null)
    {
      rlTitleRight.setOnClickListener(new ModifyBankCardOptionClickListener(this));
    }
    View layoutBottom = view.findViewById(R.id.layout_bottom);
    if (layoutBottom != null)
    {
      layoutBottom.setOnClickListener(new ModifyBankCardCheckClickListener(this));
    }
    View ivModifySelect = view.findViewById(R.id.iv_modify_select);
    if (ivModifySelect != null)
    {
      ivModifySelect.setOnClickListener(new ModifyBankCardSelectClickListener(this));
    }
    View tvModifyTips = view.findViewById(R.id.tv_modify_tips);
    if (tvModifyTips != null)
    {
      tvModifyTips.setOnClickListener(new ModifyBankCardAgreeClickListener(this));
    }
    View btnPersonalCenterModifyBankcard = view.findViewById(R.id.btn_personal_center_modify_bankcard);
    if (btnPersonalCenterModifyBankcard != null)
    {
      btnPersonalCenterModifyBankcard.setOnClickListener(new ModifyBankCardNextClickListener(this));
    }
    // Runs last, after every field and listener is bound.
    initView();
  }

  @Override
  public void submitOpenAccount()
  {
    // Queues the worker and returns immediately; no part of the request runs on this thread.
    BackgroundExecutor.execute(new ModifyBankCardInitWorker(this, "", 0, ""));
  }

  @Override
  public void payWithBankCard()
  {
    BackgroundExecutor.execute(new ModifyBankCardSyncWorker(this, "", 0, ""));
  }

  @Override
  public void parseOpenAccoResult(String json)
  {
    // Defers the JSON to the UI thread through ModifyBankCardLoadTask.
    this.mainHandler.post(new ModifyBankCardLoadTask(this, json));
  }

  @Override
  public void handleDeductResult(final String json)
  {
    // 无对应的任务类，直接在主线程调用父类
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        // The qualified super call avoids re-entering this override, which would post the same
        // JSON again without end; json is final so the runnable can capture it.
        PersonalCenterModifyBankCardActivity_.super.handleDeductResult(json);
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap makes the registration in injectFromBundle target injectionHelper; the old notifier
    // is restored before the layout is set.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(R.layout.activity_personal_center_modify_bankcard);
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after super so that lookups see the new content.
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

  void initInfo()
  {
    // Direct superclass call; calling submitOpenAccount() would reach the override and only queue
    // another worker.
    super.submitOpenAccount();
  }

  void syncBankCard()
  {
    super.payWithBankCard();
  }

  void parseBankCardsResult(String json)
  {
    // Runs the superclass result handler on the calling thread, without posting.
    super.parseOpenAccoResult(json);
  }
}
