/*
 * Subclass of AddBankCardActivity that binds the add-card screen and splits each of its network
 * steps between a background thread and the UI thread. Six request methods each queue a worker on
 * BackgroundExecutor, and six response handlers post their string to mainHandler. Package-private
 * methods such as initInfo and parseBankCardsResult call the superclass versions directly, so the
 * real work runs without re-entering the overrides. Views are bound by onViewChanged, which every
 * setContentView fires once onCreate has installed a private notifier.
 */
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

import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryChinaPayBean;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalCenterAddBankCardActivity_ extends AddBankCardActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  /**
   * Main-looper handler shared by all response handlers; posts from worker threads run one after
   * another, in posting order, on the UI thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    // Casts assume the widget types in the layout; the title-bar ids are bound here alongside the
    // card form fields.
    this.backButton = ((ImageButton)view.findViewById(R.id.btn_title_left));
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    this.userNameView = ((TextView)view.findViewById(R.id.tv_right));
    this.headerImage = ((ImageView)view.findViewById(R.id.iv_title_right));
    this.rootLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    this.infoView = ((TextView)view.findViewById(R.id.tv_tel));
    this.bottomLayout = ((LinearLayout)view.findViewById(R.id.layout_bottom));
    this.bankSpinner = ((Spinner)view.findViewById(R.id.spinner_personal_center_add_bankcard));
    this.bankCardInput = ((EditText)view.findViewById(R.id.et_personal_center_add_bankcard_num));
    this.smsLayout = ((LinearLayout)view.findViewById(R.id.ll_personal_center_and_bankcard_check));
    this.phoneInput = ((EditText)view.findViewById(R.id.et_personal_center_add_bankcard_phone));
    this.verifyCodeInput = ((EditText)view.findViewById(R.id.et_personal_center_add_bankcard_phonecheck));
    this.getCodeButton = ((Button)view.findViewById(R.id.bt_personal_center_add_bankcard_check));
    this.agreeImage = ((ImageView)view.findViewById(R.id.iv_add_select));
    this.agreementLink = ((TextView)view.findViewById(R.id.tv_add_tips));
    this.submitButton = ((Button)view.findViewById(R.id.btn_personal_center_add_bankcard));
    // Each listener is set only when its view exists in the layout; a missing id is skipped
    // silently.
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new AddBankCardBackClickListener(this));
    }
    View rlTitleRight = view.findViewById(R.id.rl_title_right);
    if (rlTitleRight != null)
    {
      rlTitleRight.setOnClickListener(new AddBankCardButtonClickListener(this));
    }
    View layoutBottom = view.findViewById(R.id.layout_bottom);
    if (layoutBottom != null)
    {
      layoutBottom.setOnClickListener(new AddBankCardPasswordClickListener(this));
    }
    View ivAddSelect = view.findViewById(R.id.iv_add_select);
    if (ivAddSelect != null)
    {
      ivAddSelect.setOnClickListener(new AddBankCardSelectClickListener(this));
    }
    View tvAddTips = view.findViewById(R.id.tv_add_tips);
    if (tvAddTips != null)
    {
      tvAddTips.setOnClickListener(new AddBankCardAgreeClickListener(this));
    }
    View btPersonalCenterAddBankcardCheck = view.findViewById(R.id.bt_personal_center_add_bankcard_check);
    if (btPersonalCenterAddBankcardCheck != null)
    {
      btPersonalCenterAddBankcardCheck.setOnClickListener(new AddBankCardCheckClickListener(this));
    }
    View btnPersonalCenterAddBankcard = view.findViewById(R.id.btn_personal_center_add_bankcard);
    if (btnPersonalCenterAddBankcard != null)
    {
      btnPersonalCenterAddBankcard.setOnClickListener(new AddBankCardNextClickListener(this));
    }
    // Runs after all fields and listeners are set, and again on any later setContentView.
    initViews();
  }

  @Override
  public void requestBankList()
  {
    // Returns at once; the worker gets this activity and fixed extra arguments, and no part of the
    // request runs on the caller's thread.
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
    // The worker captures detail at call time, so that reference is the one the background step
    // receives.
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
    // Each response handler defers to the UI thread through its own task class, with the response
    // string passed along unchanged.
    this.mainHandler.post(new AddBankCardLoadTask(this, response));
  }

  @Override
  public void handleOpenAccoResponse(String response)
  {
    this.mainHandler.post(new AddBankCardUploadResultTask(this, response));
  }

  @Override
  public void handleQueryChinaPayResponse(String response)
  {
    this.mainHandler.post(new AddBankCardBankUpdateTask(this, response));
  }

  @Override
  public void handleMobileSendResponse(String response)
  {
    this.mainHandler.post(new AddBankCardSyncResultTask(this, response));
  }

  @Override
  public void handleAuthCodeResponse(String response)
  {
    this.mainHandler.post(new AddBankCardVerifyCodeResultTask(this, response));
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
        // The qualified super call skips this class's override, so the runnable runs the
        // superclass handler instead of posting again; response is final so the anonymous class
        // can capture it.
        PersonalCenterAddBankCardActivity_.super.handleOpenTradeAccoResponse(response);
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The notifier swap brackets registration and super.onCreate, and the previous notifier is
    // restored before setContentView.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Binding happens here, through the setContentView override.
    setContentView(R.layout.activity_personal_center_add_bankcard);
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Fires onViewChanged after the view tree exists; any later setContentView rebinds every field
    // and listener.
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
    // Direct superclass call; going through requestBankList() would reach the override and queue
    // another worker.
    super.requestBankList();
  }

  void queryChinaPayInfo()
  {
    super.queryChinaPayResult();
  }

  void submitQuery(QueryChinaPayBean.ChinaPayDetail detail)
  {
    // Passes detail to the superclass unchanged.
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
    // Calls the superclass handler on the current thread without posting, so the caller decides
    // which thread it runs on.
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
