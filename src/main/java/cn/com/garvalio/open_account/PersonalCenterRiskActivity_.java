/*
 * Joins RiskAssessmentActivity to its layout and to two threads. onCreate registers this activity
 * on a private notifier around the superclass setup and then sets the layout. Each setContentView
 * overload fires onViewChanged, which binds the header and question container, wires the back and
 * submit listeners, and calls initData. loadQuestions and submitAnswers queue BackgroundExecutor
 * tasks, and parseRiskInfo and parseRiskResult post runnables to the main looper. The static
 * callSuper* bridges and private super* methods let those helpers run the superclass bodies
 * without re-entering these overrides.
 */
package cn.com.garvalio.open_account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binds RiskAssessmentActivity's views and listeners once a content view is set. Requests run on
 * BackgroundExecutor and their response handlers are posted to the main thread.
 */
public final class PersonalCenterRiskActivity_ extends RiskAssessmentActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so both parse callbacks land on the UI thread wherever the response
     * came from.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    static void callSuperLoadQuestions(PersonalCenterRiskActivity_ activity) {
        activity.superLoadQuestions();
    }

    static void callSuperParseRiskInfo(PersonalCenterRiskActivity_ activity, String response) {
        activity.superParseRiskInfo(response);
    }

    static void callSuperParseRiskResult(PersonalCenterRiskActivity_ activity, String response) {
        activity.superParseRiskResult(response);
    }

    /**
     * Takes the answer list as given; the bridge adds no checks on it.
     */
    static void callSuperSubmitAnswers(PersonalCenterRiskActivity_ activity, String answerList) {
        activity.superSubmitAnswers(answerList);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields come straight from findViewById, so ids missing from the layout leave them null.
        rootLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_title_right);
        headerImage = (ImageView) hasViews.findViewById(R.id.iv_title_right);
        backButton = (ImageButton) hasViews.findViewById(R.id.btn_title_left);
        titleText = (TextView) hasViews.findViewById(R.id.tv_title);
        submitText = (TextView) hasViews.findViewById(R.id.tv_right);
        questionContainer = (LinearLayout) hasViews.findViewById(R.id.ll_item_personal_center_risk);
        View backView = hasViews.findViewById(R.id.btn_title_left);
        if (backView != null) {
            backView.setOnClickListener(new RiskFirstClickListener(this));
        }
        // The tv_right text view, bound above as submitText, doubles as the submit control.
        View submitView = hasViews.findViewById(R.id.tv_right);
        if (submitView != null) {
            submitView.setOnClickListener(new RiskSecondClickListener(this));
        }
        // Runs after binding so that initData sees the fields and listeners.
        initData();
    }

    @Override
    public void loadQuestions() {
        // Returns at once. PersonalCenterLoadQuestionsTask calls super.loadQuestions later on a
        // background thread.
        BackgroundExecutor.execute(new PersonalCenterLoadQuestionsTask(this, "", 0, ""));
    }

    @Override
    public void parseRiskInfo(String riskInfo) {
        mainHandler.post(new PersonalCenterRiskInfoRunnable(this, riskInfo));
    }

    @Override
    public void parseRiskResult(String result) {
        mainHandler.post(new PersonalCenterRiskResultRunnable(this, result));
    }

    @Override
    public void submitAnswers(String answerList) {
        // answerList is handed to the task at queue time, so reassigning the caller's variable
        // afterwards does not reach it.
        BackgroundExecutor.execute(new PersonalCenterSubmitTask(this, "", 0, "", answerList));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so init registers here, and restores the old one after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_personal_center_risk_evaluating);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    private void superLoadQuestions() {
        super.loadQuestions();
    }

    private void superParseRiskInfo(String riskInfo) {
        super.parseRiskInfo(riskInfo);
    }

    private void superParseRiskResult(String result) {
        super.parseRiskResult(result);
    }

    private void superSubmitAnswers(String answerList) {
        super.submitAnswers(answerList);
    }
}
