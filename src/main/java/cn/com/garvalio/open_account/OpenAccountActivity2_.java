package cn.com.garvalio.open_account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds OpenAccountActivity2's views and listeners once a content view is set. Requests run on
 * BackgroundExecutor and their response handlers are posted to the main thread.
 */
public final class OpenAccountActivity2_
  extends OpenAccountActivity2
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  private void init(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  static void access$000(OpenAccountActivity2_ activity)
  {
    activity.superQueryIdentityDict();
  }
  
  static void access$100(OpenAccountActivity2_ activity, String response)
  {
    activity.superParseIdentityDict(response);
  }
  
  static void access$200(OpenAccountActivity2_ activity)
  {
    activity.superSubmitOpenAccount();
  }
  
  static void access$300(OpenAccountActivity2_ activity, String response)
  {
    activity.superGotoNextStep(response);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.titleView = ((TextView)hasViews.findViewById(2131362359));
    this.backIcon = ((ImageView)hasViews.findViewById(2131362358));
    this.nameView = ((TextView)hasViews.findViewById(2131361950));
    this.identityNumberView = ((TextView)hasViews.findViewById(2131361951));
    this.riskView = ((TextView)hasViews.findViewById(2131361958));
    this.expiryDateEdit = ((Button)hasViews.findViewById(2131361952));
    this.longTermCheckBox = ((CheckBox)hasViews.findViewById(2131361953));
    this.phoneEdit = ((EditText)hasViews.findViewById(2131361959));
    this.emailEdit = ((EditText)hasViews.findViewById(2131361960));
    this.addressEdit = ((EditText)hasViews.findViewById(2131361961));
    this.zipCodeEdit = ((EditText)hasViews.findViewById(2131361962));
    this.occupationSpinner = ((Spinner)hasViews.findViewById(2131361964));
    this.tradePasswordEdit = ((EditText)hasViews.findViewById(2131361860));
    this.confirmPasswordEdit = ((EditText)hasViews.findViewById(2131361965));
    this.nextButton = ((Button)hasViews.findViewById(2131361966));
    View dateView = hasViews.findViewById(2131361952);
    if (dateView != null) {
      dateView.setOnClickListener(new OpenAccountClickListener(this));
    }
    View longTermLabelView = hasViews.findViewById(2131361954);
    if (longTermLabelView != null) {
      longTermLabelView.setOnClickListener(new OpenAccountClickListener2(this));
    }
    View riskButtonView = hasViews.findViewById(2131361957);
    if (riskButtonView != null) {
      riskButtonView.setOnClickListener(new OpenAccountClickListener3(this));
    }
    View backView = hasViews.findViewById(2131362358);
    if (backView != null) {
      backView.setOnClickListener(new OpenAccountClickListener4(this));
    }
    View ensureView = hasViews.findViewById(2131361966);
    if (ensureView != null) {
      ensureView.setOnClickListener(new OpenAccountClickListener5(this));
    }
    CompoundButton longTermButton = (CompoundButton)hasViews.findViewById(2131361953);
    if (longTermButton != null) {
      longTermButton.setOnCheckedChangeListener(new OpenAccountCheckListener(this));
    }
    initData();
  }
  
  @Override
  public void queryIdentityDict()
  {
    BackgroundExecutor.execute(new OpenAccountWorker2(this, "", 0, ""));
  }
  
  @Override
  public void submitOpenAccount()
  {
    BackgroundExecutor.execute(new OpenAccountWorker(this, "", 0, ""));
  }
  
  @Override
  public void parseIdentityDict(String response)
  {
    this.mainHandler.post(new OpenAccountRunnable(this, response));
  }
  
  @Override
  public void gotoNextStep(String response)
  {
    this.mainHandler.post(new OpenAccountRunnable2(this, response));
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(2130903061);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier.notifyViewChanged(this);
  }
  
  private void superQueryIdentityDict()
  {
    super.queryIdentityDict();
  }
  
  private void superParseIdentityDict(String response)
  {
    super.parseIdentityDict(response);
  }
  
  private void superSubmitOpenAccount()
  {
    super.submitOpenAccount();
  }
  
  private void superGotoNextStep(String response)
  {
    super.gotoNextStep(response);
  }
}
