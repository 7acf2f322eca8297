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

public final class PersonalCenterMyBankCardActivity_ extends MyBankCardBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  public static MyBankCardLauncher intent(Context context)
  {
    return new MyBankCardLauncher(context);
  }

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  static void access$000(PersonalCenterMyBankCardActivity_ activity)
  {
    activity.superLoadAccounts();
  }

  static void access$100(PersonalCenterMyBankCardActivity_ activity, int position)
  {
    activity.superCancelAccount(position);
  }

  static void access$200(PersonalCenterMyBankCardActivity_ activity, String result)
  {
    activity.superParseAccounts(result);
  }

  static void access$300(PersonalCenterMyBankCardActivity_ activity, String result, int position)
  {
    activity.superOnCancelResult(result, position);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.backButton = ((ImageButton)view.findViewById(2131362358));
    this.logoView = ((ImageView)view.findViewById(2131361810));
    this.titleView = ((TextView)view.findViewById(2131362359));
    this.nameView = ((TextView)view.findViewById(2131361811));
    this.bankCardLayout = ((RelativeLayout)view.findViewById(2131361809));
    this.cardListView = ((ListView)view.findViewById(2131361995));
    this.addCardLayout = ((RelativeLayout)view.findViewById(2131361993));
    this.arrowView = ((ImageView)view.findViewById(2131361994));
    View findViewById = view.findViewById(2131362358);
    if (findViewById != null)
    {
      findViewById.setOnClickListener(new BankCardBackClickListener(this));
    }
    View findViewById2 = view.findViewById(2131361809);
    if (findViewById2 != null)
    {
      findViewById2.setOnClickListener(new BankCardUnbindClickListener(this));
    }
    View findViewById3 = view.findViewById(2131361993);
    if (findViewById3 != null)
    {
      findViewById3.setOnClickListener(new BankCardAddClickListener(this));
    }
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
    BackgroundExecutor.execute(new CloseAccountTask(this, "", 0, "", position));
  }

  @Override
  public void parseAccounts(String result)
  {
    this.mainHandler.post(new ShowMessageRunnable(this, result));
  }

  @Override
  public void onCancelResult(String result, int position)
  {
    this.mainHandler.post(new ShowMessageWithCodeRunnable(this, result, position));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(2130903066);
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

  private void superLoadAccounts()
  {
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
