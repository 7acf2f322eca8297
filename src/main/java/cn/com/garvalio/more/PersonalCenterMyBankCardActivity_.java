/*
 * Subclass of MyBankCardBaseActivity that binds the card list screen and routes the loading and
 * closing of accounts through background and UI threads. loadAccounts and cancelAccount queue
 * tasks on BackgroundExecutor, and parseAccounts and onCancelResult post runnables to the main
 * looper. The card position given to cancelAccount travels with both the close task and the result
 * runnable. Static callSuper methods let other classes in the package, such as
 * ParseAccountsRunnable, invoke the private super-calling methods, which run the superclass
 * versions and so skip the overrides.
 */
package cn.com.garvalio.more;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

public final class PersonalCenterMyBankCardActivity_ extends MyBankCardBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  /**
   * Main-looper handler; result runnables posted here run on the UI thread in posting order.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  public static MyBankCardLauncher intent(Context context)
  {
    return new MyBankCardLauncher(context);
  }

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Static bridge: other classes cannot call the private superLoadAccounts, and a super call can
   * only be made from inside this class, so the activity is passed in and the call is made on it.
   */
  static void callSuperLoadAccounts(PersonalCenterMyBankCardActivity_ activity)
  {
    activity.superLoadAccounts();
  }

  static void callSuperCancelAccount(PersonalCenterMyBankCardActivity_ activity, int position)
  {
    // position is passed through unchanged.
    activity.superCancelAccount(position);
  }

  static void callSuperParseAccounts(PersonalCenterMyBankCardActivity_ activity, String result)
  {
    activity.superParseAccounts(result);
  }

  static void callSuperOnCancelResult(PersonalCenterMyBankCardActivity_ activity, String result, int position)
  {
    activity.superOnCancelResult(result, position);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.backButton = ((ImageButton)view.findViewById(R.id.btn_title_left));
    this.logoView = ((ImageView)view.findViewById(R.id.iv_title_right));
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    this.nameView = ((TextView)view.findViewById(R.id.tv_right));
    this.bankCardLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    this.cardListView = ((ListView)view.findViewById(R.id.lv_personal_center_mybankcard));
    this.addCardLayout = ((RelativeLayout)view.findViewById(R.id.rl_personal_center_mybankcard_add));
    this.arrowView = ((ImageView)view.findViewById(R.id.iv_personal_center_mybankcard_add));
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new BankCardBackClickListener(this));
    }
    View rlTitleRight = view.findViewById(R.id.rl_title_right);
    if (rlTitleRight != null)
    {
      rlTitleRight.setOnClickListener(new BankCardUnbindClickListener(this));
    }
    View rlPersonalCenterMybankcardAdd = view.findViewById(R.id.rl_personal_center_mybankcard_add);
    if (rlPersonalCenterMybankcardAdd != null)
    {
      rlPersonalCenterMybankcardAdd.setOnClickListener(new BankCardAddClickListener(this));
    }
    // Runs after binding, and again on any later setContentView.
    initView();
  }

  @Override
  public void loadAccounts()
  {
    BackgroundExecutor.execute(new LoadAccountTask(this, "", 0, ""));
  }

  @Override
  public void cancelAccount(int position)
  {
    // The task captures position by value, so later changes on the caller's side cannot alter it.
    BackgroundExecutor.execute(new CloseAccountTask(this, "", 0, "", position));
  }

  @Override
  public void parseAccounts(String result)
  {
    // ParseAccountsRunnable calls callSuperParseAccounts, so the superclass parser runs on the UI
    // thread rather than this override posting again.
    this.mainHandler.post(new ParseAccountsRunnable(this, result));
  }

  @Override
  public void onCancelResult(String result, int position)
  {
    // Both the result and the original position are carried to the UI thread.
    this.mainHandler.post(new CancelResultRunnable(this, result, position));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap brackets registration and super.onCreate, and the previous notifier is restored
    // before the layout is set.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Binding happens here, through the setContentView override.
    setContentView(R.layout.activity_personal_center_mybankcard);
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after the view tree is attached, so every field and listener is rebound on each
    // content change.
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

  private void superLoadAccounts()
  {
    // super here resolves to MyBankCardBaseActivity, so this cannot loop back into the overriding
    // loadAccounts.
    super.loadAccounts();
  }

  private void superCancelAccount(int position)
  {
    super.cancelAccount(position);
  }

  private void superParseAccounts(String result)
  {
    super.parseAccounts(result);
  }

  private void superOnCancelResult(String result, int position)
  {
    super.onCancelResult(result, position);
  }
}
