/*
 * Connects OpenAccountActivity2 to its layout and moves its requests and responses onto the right
 * threads. onCreate registers this instance on its own notifier around the superclass setup, then
 * sets the layout. Each setContentView overload fires onViewChanged, which binds fields, attaches
 * click and check listeners and calls initData. queryIdentityDict and submitOpenAccount queue
 * worker tasks that reach the superclass bodies on a background thread, while parseIdentityDict
 * and gotoNextStep post runnables that reach theirs on the main looper.
 */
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

import cn.com.garvalio.R;

/**
 * Binds OpenAccountActivity2's views and listeners once a content view is set. Requests run on
 * BackgroundExecutor and their response handlers are posted to the main thread.
 */
public final class OpenAccountActivity2_
  extends OpenAccountActivity2
  implements HasViews, OnViewChangedListener
{
  /**
   * Private to this instance: init registers the activity on it, and every setContentView overload
   * fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
  /**
   * Main-looper handler, so responses posted through it run on the UI thread whatever thread
   * produced them.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  private void init(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * Package-level bridges used by the worker and runnable classes, which cannot call the private
   * super* methods directly.
   */
  static void callSuperQueryIdentityDict(OpenAccountActivity2_ activity)
  {
    activity.superQueryIdentityDict();
  }
  
  static void callSuperParseIdentityDict(OpenAccountActivity2_ activity, String response)
  {
    activity.superParseIdentityDict(response);
  }
  
  static void callSuperSubmitOpenAccount(OpenAccountActivity2_ activity)
  {
    activity.superSubmitOpenAccount();
  }
  
  static void callSuperGotoNextStep(OpenAccountActivity2_ activity, String response)
  {
    activity.superGotoNextStep(response);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Fields are assigned from the current layout. An id absent from it leaves the field null,
    // since findViewById then returns null.
    this.titleView = ((TextView)hasViews.findViewById(R.id.tv_title));
    this.backIcon = ((ImageView)hasViews.findViewById(R.id.btn_title_left));
    this.nameView = ((TextView)hasViews.findViewById(R.id.tv_name));
    this.identityNumberView = ((TextView)hasViews.findViewById(R.id.tv_id_card));
    this.riskView = ((TextView)hasViews.findViewById(R.id.tv_risk));
    this.expiryDateEdit = ((Button)hasViews.findViewById(R.id.btn_id_card_invalid_date));
    this.longTermCheckBox = ((CheckBox)hasViews.findViewById(R.id.mCheckBox));
    this.phoneEdit = ((EditText)hasViews.findViewById(R.id.et_phone));
    this.emailEdit = ((EditText)hasViews.findViewById(R.id.et_email));
    this.addressEdit = ((EditText)hasViews.findViewById(R.id.et_address));
    this.zipCodeEdit = ((EditText)hasViews.findViewById(R.id.et_postal_code));
    this.occupationSpinner = ((Spinner)hasViews.findViewById(R.id.spinner_occupation));
    this.tradePasswordEdit = ((EditText)hasViews.findViewById(R.id.et_password));
    this.confirmPasswordEdit = ((EditText)hasViews.findViewById(R.id.et_repassword));
    this.nextButton = ((Button)hasViews.findViewById(R.id.btn_ensure));
    // Listeners go only on views that exist, each looked up again by id.
    View dateView = hasViews.findViewById(R.id.btn_id_card_invalid_date);
    if (dateView != null) {
      dateView.setOnClickListener(new OpenAccountClickListener(this));
    }
    View longTermLabelView = hasViews.findViewById(R.id.tv_changqi);
    if (longTermLabelView != null) {
      longTermLabelView.setOnClickListener(new OpenAccountClickListener2(this));
    }
    View riskButtonView = hasViews.findViewById(R.id.btn_risk);
    if (riskButtonView != null) {
      riskButtonView.setOnClickListener(new OpenAccountClickListener3(this));
    }
    View backView = hasViews.findViewById(R.id.btn_title_left);
    if (backView != null) {
      backView.setOnClickListener(new OpenAccountClickListener4(this));
    }
    View ensureView = hasViews.findViewById(R.id.btn_ensure);
    if (ensureView != null) {
      ensureView.setOnClickListener(new OpenAccountClickListener5(this));
    }
    // The check box id is cast to CompoundButton so it can take an OnCheckedChangeListener, which
    // fires whenever its checked state changes.
    CompoundButton longTermButton = (CompoundButton)hasViews.findViewById(R.id.mCheckBox);
    if (longTermButton != null) {
      longTermButton.setOnCheckedChangeListener(new OpenAccountCheckListener(this));
    }
    // Last step, after all fields and listeners are in place.
    initData();
  }
  
  @Override
  public void queryIdentityDict()
  {
    // Returns immediately. OpenAccountIdentityDictWorker later calls super.queryIdentityDict on a
    // BackgroundExecutor thread.
    BackgroundExecutor.execute(new OpenAccountIdentityDictWorker(this, "", 0, ""));
  }
  
  @Override
  public void submitOpenAccount()
  {
    BackgroundExecutor.execute(new OpenAccountSubmitWorker(this, "", 0, ""));
  }
  
  @Override
  public void parseIdentityDict(String response)
  {
    // OpenAccountIdentityDictRunnable carries the response to the main thread and then calls
    // super.parseIdentityDict, so parsing happens on the UI thread.
    this.mainHandler.post(new OpenAccountIdentityDictRunnable(this, response));
  }
  
  @Override
  public void gotoNextStep(String response)
  {
    this.mainHandler.post(new OpenAccountNextStepRunnable(this, response));
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swaps in this instance's notifier so init's registration lands on it, then puts the previous
    // one back after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_open_account2);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Fires only after the layout is installed, so the lookups in onViewChanged succeed.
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
