/*
 * Subclass of FeedbackActivity that binds the feedback screen's views and click handlers, and
 * moves the superclass's feedback work onto suitable threads. onCreate installs this activity's
 * own view-change notifier and sets the layout. Every setContentView call then fires
 * onViewChanged, which fills inherited fields and attaches listeners. submitFeedback queues a task
 * on BackgroundExecutor, while handleSubmitResponse and scrollToOpinion post runnables to the main
 * looper. The package-private load, show and refresh methods give other classes in the package a
 * way to run the superclass versions rather than these overrides.
 */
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

import cn.com.garvalio.R;

public final class MoreMessageActivity_ extends FeedbackActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier that holds this activity as its listener; it is filled during onCreate and fired
   * after each setContentView.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so runnables posted here run on the UI thread even when the post
   * comes from a BackgroundExecutor thread.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  public static MessageActivityLauncher intent(Context context)
  {
    return new MessageActivityLauncher(context);
  }

  private void injectFromBundle(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current; onCreate has just made injectionHelper
    // current, so this must run before that swap is undone.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view)
  {
    // Each lookup is cast to the expected widget type, so a view under that id with a different
    // type throws ClassCastException here; a missing id leaves the field null.
    this.backButton = ((ImageButton)view.findViewById(R.id.btn_title_left));
    this.titleText = ((TextView)view.findViewById(R.id.tv_title));
    this.loginLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    this.loginText = ((TextView)view.findViewById(R.id.tv_right));
    this.loginIcon = ((ImageView)view.findViewById(R.id.iv_title_right));
    this.scrollView = ((ScrollView)view.findViewById(R.id.mScrollView));
    this.nameHintText = ((TextView)view.findViewById(R.id.tv_tel));
    this.nameInput = ((EditText)view.findViewById(R.id.et_more_message_name));
    this.clearNameIcon = ((ImageView)view.findViewById(R.id.iv_more_message_clear_name));
    this.contactLayout = ((RelativeLayout)view.findViewById(R.id.rl_more_message_name));
    this.contactInput = ((EditText)view.findViewById(R.id.et_more_message_number));
    this.clearContactIcon = ((ImageView)view.findViewById(R.id.iv_more_message_clear_number));
    this.opinionInput = ((EditText)view.findViewById(R.id.et_more_message_edit));
    this.wordCountView = ((TextView)view.findViewById(R.id.tv_more_message_edit_number));
    this.submitButton = ((Button)view.findViewById(R.id.btn_more_message_done));
    // The same id is looked up again as a plain View so the listener is attached only when the
    // layout contains it; with no such view the button simply gets no handler.
    View btnMoreMessageDone = view.findViewById(R.id.btn_more_message_done);
    if (btnMoreMessageDone != null)
    {
      btnMoreMessageDone.setOnClickListener(new MessageClickListenerOne(this));
    }
    View layoutBottom = view.findViewById(R.id.layout_bottom);
    if (layoutBottom != null)
    {
      layoutBottom.setOnClickListener(new MessageClickListenerTwo(this));
    }
    View rlTitleRight = view.findViewById(R.id.rl_title_right);
    if (rlTitleRight != null)
    {
      rlTitleRight.setOnClickListener(new MessageClickListenerThree(this));
    }
    View ivMoreMessageClearName = view.findViewById(R.id.iv_more_message_clear_name);
    if (ivMoreMessageClearName != null)
    {
      ivMoreMessageClearName.setOnClickListener(new MessageClickListenerFour(this));
    }
    View ivMoreMessageClearNumber = view.findViewById(R.id.iv_more_message_clear_number);
    if (ivMoreMessageClearNumber != null)
    {
      ivMoreMessageClearNumber.setOnClickListener(new MessageClickListenerFive(this));
    }
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null)
    {
      btnTitleLeft.setOnClickListener(new MessageClickListenerSix(this));
    }
    View etMoreMessageEdit = view.findViewById(R.id.et_more_message_edit);
    if (etMoreMessageEdit != null)
    {
      // The opinion box reacts to focus changes rather than clicks.
      etMoreMessageEdit.setOnFocusChangeListener(new MessageFocusChangeListener(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swaps in this activity's notifier and keeps the previous one, so the registration in
    // injectFromBundle lands on injectionHelper.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Puts the earlier notifier back once this activity is registered, before the layout is set.
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // Goes through the override below, which fires onViewChanged, so all views are bound by the
    // time onCreate returns.
    setContentView(R.layout.activity_more_message);
  }

  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Fired after the layout is attached so findViewById in onViewChanged can see the new views;
    // every overload does the same, so replacing the content rebinds all fields and listeners.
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
    // Only queues the work and returns at once; the task gets this activity and fixed extra
    // arguments, and nothing of the request runs on the caller's thread.
    BackgroundExecutor.execute(new MessageLoadTask(this, "", 0, ""));
  }

  @Override
  public void handleSubmitResponse(String json)
  {
    // The response text is captured by the runnable and handled on the UI thread after the current
    // main-thread message finishes.
    this.handler_.post(new MessageShowRunnable(this, json));
  }

  @Override
  public void scrollToOpinion()
  {
    // Deferred to the UI thread in the same way, even when called from the main thread.
    this.handler_.post(new MessageRefreshRunnable(this));
  }

  void load()
  {
    // Calls the superclass directly; calling submitFeedback() here would reach the override and
    // only queue another task.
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
