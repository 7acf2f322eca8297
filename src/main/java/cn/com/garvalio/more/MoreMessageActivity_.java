package cn.com.garvalio.more;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreMessageActivity_ extends FeedbackActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  private Handler handler_ = new Handler(Looper.getMainLooper());

  public static MessageActivityLauncher intent(Context context)
  {
    return new MessageActivityLauncher(context);
  }

  private void injectFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    this.backButton = ((ImageButton)view.findViewById(2131362358));
    this.titleText = ((TextView)view.findViewById(2131362359));
    this.loginLayout = ((RelativeLayout)view.findViewById(2131361809));
    this.loginText = ((TextView)view.findViewById(2131361811));
    this.loginIcon = ((ImageView)view.findViewById(2131361810));
    this.scrollView = ((ScrollView)view.findViewById(2131361914));
    this.nameHintText = ((TextView)view.findViewById(2131362390));
    this.nameInput = ((EditText)view.findViewById(2131361918));
    this.clearNameIcon = ((ImageView)view.findViewById(2131361917));
    this.contactLayout = ((RelativeLayout)view.findViewById(2131361916));
    this.contactInput = ((EditText)view.findViewById(2131361920));
    this.clearContactIcon = ((ImageView)view.findViewById(2131361919));
    this.opinionInput = ((EditText)view.findViewById(2131361922));
    this.wordCountView = ((TextView)view.findViewById(2131361921));
    this.submitButton = ((Button)view.findViewById(2131361923));
    View findViewById = view.findViewById(2131361923);
    if (findViewById != null)
    {
      findViewById.setOnClickListener(new MessageClickListenerOne(this));
    }
    View findViewById2 = view.findViewById(2131362098);
    if (findViewById2 != null)
    {
      findViewById2.setOnClickListener(new MessageClickListenerTwo(this));
    }
    View findViewById3 = view.findViewById(2131361809);
    if (findViewById3 != null)
    {
      findViewById3.setOnClickListener(new MessageClickListenerThree(this));
    }
    View findViewById4 = view.findViewById(2131361917);
    if (findViewById4 != null)
    {
      findViewById4.setOnClickListener(new MessageClickListenerFour(this));
    }
    View findViewById5 = view.findViewById(2131361919);
    if (findViewById5 != null)
    {
      findViewById5.setOnClickListener(new MessageClickListenerFive(this));
    }
    View findViewById6 = view.findViewById(2131362358);
    if (findViewById6 != null)
    {
      findViewById6.setOnClickListener(new MessageClickListenerSix(this));
    }
    View findViewById7 = view.findViewById(2131361922);
    if (findViewById7 != null)
    {
      findViewById7.setOnFocusChangeListener(new MessageFocusChangeListener(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(2130903056);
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

  @Override
  public void submitFeedback()
  {
    BackgroundExecutor.execute(new MessageLoadTask(this, "", 0, ""));
  }

  @Override
  public void handleSubmitResponse(String json)
  {
    this.handler_.post(new MessageShowRunnable(this, json));
  }

  @Override
  public void scrollToOpinion()
  {
    this.handler_.post(new MessageRefreshRunnable(this));
  }

  void load()
  {
    super.submitFeedback();
  }

  void show(String json)
  {
    super.handleSubmitResponse(json);
  }

  void refresh()
  {
    super.scrollToOpinion();
  }
}
