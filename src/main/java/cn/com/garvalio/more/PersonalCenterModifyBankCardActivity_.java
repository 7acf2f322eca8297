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

public final class PersonalCenterModifyBankCardActivity_ extends ModifyBankCardBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.backButton = ((ImageButton)view.findViewById(2131362358));
    this.titleView = ((TextView)view.findViewById(2131362359));
    this.userNameView = ((TextView)view.findViewById(2131361811));
    this.agreeCheckIcon = ((ImageView)view.findViewById(2131361810));
    this.headerLayout = ((RelativeLayout)view.findViewById(2131361809));
    this.selectedBankView = ((TextView)view.findViewById(2131362390));
    this.contentLayout = ((LinearLayout)view.findViewById(2131362098));
    this.bankNameView = ((TextView)view.findViewById(2131361986));
    this.bankAccountView = ((TextView)view.findViewById(2131361988));
    this.agreeCheckbox = ((ImageView)view.findViewById(2131361989));
    this.agreementLink = ((TextView)view.findViewById(2131361990));
    this.submitButton = ((Button)view.findViewById(2131361991));
    View findViewById = view.findViewById(2131362358);
    if (findViewById != null)
    {
      findViewById.setOnClickListener(new ModifyBankCardBackClickListener(this));
    }
    View findViewById2 = view.findViewById(2131361809);
    if (findViewById2 != null)
    {
      findViewById2.setOnClickListener(new ModifyBankCardOptionClickListener(this));
    }
    View findViewById3 = view.findViewById(2131362098);
    if (findViewById3 != null)
    {
      findViewById3.setOnClickListener(new ModifyBankCardCheckClickListener(this));
    }
    View findViewById4 = view.findViewById(2131361989);
    if (findViewById4 != null)
    {
      findViewById4.setOnClickListener(new ModifyBankCardSelectClickListener(this));
    }
    View findViewById5 = view.findViewById(2131361990);
    if (findViewById5 != null)
    {
      findViewById5.setOnClickListener(new ModifyBankCardAgreeClickListener(this));
    }
    View findViewById6 = view.findViewById(2131361991);
    if (findViewById6 != null)
    {
      findViewById6.setOnClickListener(new ModifyBankCardNextClickListener(this));
    }
    initView();
  }

  @Override
  public void submitOpenAccount()
  {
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
        PersonalCenterModifyBankCardActivity_.super.handleDeductResult(json);
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(2130903065);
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

  void initInfo()
  {
    super.submitOpenAccount();
  }

  void syncBankCard()
  {
    super.payWithBankCard();
  }

  void parseBankCardsResult(String json)
  {
    super.parseOpenAccoResult(json);
  }
}
