package cn.com.garvalio.more;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garvalio.bean.QueryChinaPayBean;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalCenterAddBankCardActivity_ extends AddBankCardActivity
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
    this.headerImage = ((ImageView)view.findViewById(2131361810));
    this.rootLayout = ((RelativeLayout)view.findViewById(2131361809));
    this.infoView = ((TextView)view.findViewById(2131362390));
    this.bottomLayout = ((LinearLayout)view.findViewById(2131362098));
    this.bankSpinner = ((Spinner)view.findViewById(2131361974));
    this.bankCardInput = ((EditText)view.findViewById(2131361976));
    this.smsLayout = ((LinearLayout)view.findViewById(2131361977));
    this.phoneInput = ((EditText)view.findViewById(2131361978));
    this.verifyCodeInput = ((EditText)view.findViewById(2131361980));
    this.getCodeButton = ((Button)view.findViewById(2131361981));
    this.agreeImage = ((ImageView)view.findViewById(2131361982));
    this.agreementLink = ((TextView)view.findViewById(2131361983));
    this.submitButton = ((Button)view.findViewById(2131361984));
    View findViewById = view.findViewById(2131362358);
    if (findViewById != null)
    {
      findViewById.setOnClickListener(new AddBankCardBackClickListener(this));
    }
    View findViewById2 = view.findViewById(2131361809);
    if (findViewById2 != null)
    {
      findViewById2.setOnClickListener(new AddBankCardButtonClickListener(this));
    }
    View findViewById3 = view.findViewById(2131362098);
    if (findViewById3 != null)
    {
      findViewById3.setOnClickListener(new AddBankCardPasswordClickListener(this));
    }
    View findViewById4 = view.findViewById(2131361982);
    if (findViewById4 != null)
    {
      findViewById4.setOnClickListener(new AddBankCardSelectClickListener(this));
    }
    View findViewById5 = view.findViewById(2131361983);
    if (findViewById5 != null)
    {
      findViewById5.setOnClickListener(new AddBankCardAgreeClickListener(this));
    }
    View findViewById6 = view.findViewById(2131361981);
    if (findViewById6 != null)
    {
      findViewById6.setOnClickListener(new AddBankCardCheckClickListener(this));
    }
    View findViewById7 = view.findViewById(2131361984);
    if (findViewById7 != null)
    {
      findViewById7.setOnClickListener(new AddBankCardNextClickListener(this));
    }
    initViews();
  }

  @Override
  public void requestBankList()
  {
    BackgroundExecutor.execute(new AddBankCardInitWorker(this, "", 0, ""));
  }

  @Override
  public void queryChinaPayResult()
  {
    BackgroundExecutor.execute(new AddBankCardQueryWorker(this, "", 0, ""));
  }

  @Override
  public void submitTradeAccount(QueryChinaPayBean.ChinaPayDetail detail)
  {
    BackgroundExecutor.execute(new AddBankCardSubmitWorker(this, "", 0, "", detail));
  }

  @Override
  public void submitOpenAccount()
  {
    BackgroundExecutor.execute(new AddBankCardUploadWorker(this, "", 0, ""));
  }

  @Override
  public void requestSmsCode()
  {
    BackgroundExecutor.execute(new AddBankCardSyncWorker(this, "", 0, ""));
  }

  @Override
  public void verifySmsCode()
  {
    BackgroundExecutor.execute(new AddBankCardRefreshWorker(this, "", 0, ""));
  }

  @Override
  public void handleBankListResponse(String response)
  {
    this.mainHandler.post(new AddBankCardLoadTask(this, response));
  }

  @Override
  public void handleOpenAccoResponse(String response)
  {
    this.mainHandler.post(new AddBankCardInfoTask(this, response));
  }

  @Override
  public void handleQueryChinaPayResponse(String response)
  {
    this.mainHandler.post(new AddBankCardBankUpdateTask(this, response));
  }

  @Override
  public void handleMobileSendResponse(String response)
  {
    this.mainHandler.post(new AddBankCardErrorTask(this, response));
  }

  @Override
  public void handleAuthCodeResponse(String response)
  {
    this.mainHandler.post(new AddBankCardMessageTask(this, response));
  }

  @Override
  public void handleOpenTradeAccoResponse(final String response)
  {
    // 无对应的任务类，直接在主线程调用父类
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        PersonalCenterAddBankCardActivity_.super.handleOpenTradeAccoResponse(response);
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
    setContentView(2130903064);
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
    super.requestBankList();
  }

  void queryChinaPayInfo()
  {
    super.queryChinaPayResult();
  }

  void submitQuery(QueryChinaPayBean.ChinaPayDetail detail)
  {
    super.submitTradeAccount(detail);
  }

  void uploadSigned()
  {
    super.submitOpenAccount();
  }

  void syncBankCard()
  {
    super.requestSmsCode();
  }

  void refreshBankCard()
  {
    super.verifySmsCode();
  }

  void parseBankCardsResult(String response)
  {
    super.handleBankListResponse(response);
  }

  void handleUploadSignedResult(String response)
  {
    super.handleOpenAccoResponse(response);
  }

  void parseBankUpToDateResult(String response)
  {
    super.handleQueryChinaPayResponse(response);
  }

  void handleSyncBankResult(String response)
  {
    super.handleMobileSendResponse(response);
  }

  void parseQueryVerifyCodeResult(String response)
  {
    super.handleAuthCodeResponse(response);
  }
}
