/*
 * Wires OpenAccountBankActivity to its layout and splits its work across threads. onCreate swaps
 * in a private notifier, registers this activity on it, runs the superclass setup, restores the
 * old notifier and then sets the layout. After that, every setContentView overload fires
 * onViewChanged, which binds the widget fields, attaches click listeners and calls initViews. Each
 * request override queues a task on BackgroundExecutor, and each response override posts a
 * Runnable to the main looper. The static call* bridges and private super* methods let those
 * helpers reach the superclass bodies without re-entering the overrides.
 */
package cn.com.garvalio.open_account;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

/**
 * Binds OpenAccountBankActivity's views and listeners once a content view is set. Requests run on
 * BackgroundExecutor and their response handlers are posted to the main thread.
 */
public final class OpenAccountActivity1_ extends OpenAccountBankActivity implements HasViews, OnViewChangedListener {
    /**
     * Per-instance notifier. init registers onViewChanged here, so notifyViewChanged on it rebinds
     * only this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper at construction, so every post below runs on the UI thread
     * whichever thread the response arrived on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns a new OpenAccountIntentLauncher bound to the given context; nothing is started by
     * this call.
     */
    public static OpenAccountIntentLauncher intent(Context context) {
        return new OpenAccountIntentLauncher(context);
    }

    /**
     * Must run while onViewChangedNotifier is the current notifier (see onCreate), because the
     * static register call adds the listener to whichever notifier is current.
     */
    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // 供后台任务和主线程回调调用父类实现
    static void callFirstStep(OpenAccountActivity1_ activity) {
        activity.superLoadBankList();
    }

    static void callSecondStep(OpenAccountActivity1_ activity) {
        activity.superRequestSmsCode();
    }

    static void callThirdStep(OpenAccountActivity1_ activity) {
        activity.superVerifySmsCode();
    }

    static void callFourthStep(OpenAccountActivity1_ activity) {
        activity.superSubmitOpenAccount();
    }

    static void callFifthStep(OpenAccountActivity1_ activity) {
        activity.superQueryOpenAccountResult();
    }

    static void callSuperOnBankListResult(OpenAccountActivity1_ activity, String response) {
        activity.superOnBankListResult(response);
    }

    /**
     * Forwards to superOnSmsSentResult. The next bridge, callErrorMessageHandler, forwards to
     * superOnAuthCodeResult.
     */
    static void callMessageHandler(OpenAccountActivity1_ activity, String response) {
        activity.superOnSmsSentResult(response);
    }

    static void callErrorMessageHandler(OpenAccountActivity1_ activity, String response) {
        activity.superOnAuthCodeResult(response);
    }

    static void callSuperOnOpenAccountResult(OpenAccountActivity1_ activity, String response) {
        activity.superOnOpenAccountResult(response);
    }

    static void callSuperOnQueryResultResponse(OpenAccountActivity1_ activity, String response) {
        activity.superOnQueryResultResponse(response);
    }

    /**
     * Called by notifyViewChanged after each setContentView. findViewById yields null for ids
     * missing from the layout, so a field may be null, and listeners are attached only to views
     * that exist.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = (TextView) hasViews.findViewById(R.id.tv_title);
        backButton = (ImageButton) hasViews.findViewById(R.id.btn_title_left);
        loadingLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_title_right);
        bankLogoIcon = (ImageView) hasViews.findViewById(R.id.iv_title_right);
        hintText = (TextView) hasViews.findViewById(R.id.tv_right);
        bankSpinner = (Spinner) hasViews.findViewById(R.id.spinner_open_bank);
        longTermCheck = (ImageView) hasViews.findViewById(R.id.iv_open_bank);
        cardNumberEdit = (EditText) hasViews.findViewById(R.id.et_open_bank_num);
        realNameEdit = (EditText) hasViews.findViewById(R.id.et_open_name);
        idNumberEdit = (EditText) hasViews.findViewById(R.id.et_open_id_num);
        phoneEdit = (EditText) hasViews.findViewById(R.id.et_open_phone_num);
        verifyCodeEdit = (EditText) hasViews.findViewById(R.id.et_open_code);
        maleLayout = (LinearLayout) hasViews.findViewById(R.id.ll_open_sex_man);
        maleIcon = (ImageView) hasViews.findViewById(R.id.iv_open_sex_man);
        femaleIcon = (ImageView) hasViews.findViewById(R.id.iv_open_sex_woman);
        cardNumberLayout = (LinearLayout) hasViews.findViewById(R.id.ll_open_yuliu);
        idNumberLayout = (LinearLayout) hasViews.findViewById(R.id.ll_open_yuliu2);
        phoneLayout = (LinearLayout) hasViews.findViewById(R.id.ll_open_phone_check);
        sendCodeButton = (Button) hasViews.findViewById(R.id.btn_open_code);
        submitButton = (Button) hasViews.findViewById(R.id.btn_open_next);
        agreementIcon = (ImageView) hasViews.findViewById(R.id.iv_open_select);
        agreementText = (TextView) hasViews.findViewById(R.id.tv_open_tips);
        // Each clickable view is looked up a second time as a plain View. The null check skips
        // listener setup when the layout lacks that id, instead of throwing.
        View maleView = hasViews.findViewById(R.id.ll_open_sex_man);
        if (maleView != null) {
            maleView.setOnClickListener(new OpenAccountActivity1ClickListener(this));
        }
        View femaleView = hasViews.findViewById(R.id.ll_open_sex_woman);
        if (femaleView != null) {
            femaleView.setOnClickListener(new FirstClickForwarder(this));
        }
        View backView = hasViews.findViewById(R.id.btn_title_left);
        if (backView != null) {
            backView.setOnClickListener(new SecondClickForwarder(this));
        }
        View submitView = hasViews.findViewById(R.id.btn_open_next);
        if (submitView != null) {
            submitView.setOnClickListener(new ThirdClickForwarder(this));
        }
        View sendCodeView = hasViews.findViewById(R.id.btn_open_code);
        if (sendCodeView != null) {
            sendCodeView.setOnClickListener(new FourthClickForwarder(this));
        }
        View agreementCheckView = hasViews.findViewById(R.id.iv_open_select);
        if (agreementCheckView != null) {
            agreementCheckView.setOnClickListener(new FifthClickForwarder(this));
        }
        View agreementTextView = hasViews.findViewById(R.id.tv_open_tips);
        if (agreementTextView != null) {
            agreementTextView.setOnClickListener(new SixthClickForwarder(this));
        }
        // Runs last so that initViews sees every field and listener already bound. A repeat
        // setContentView runs it again.
        initViews();
    }

    @Override
    public void loadBankList() {
        // Returns at once, and the loading work happens later on a BackgroundExecutor thread, so
        // callers must not read its results right after this call. The other four request
        // overrides behave the same way.
        BackgroundExecutor.execute(new FirstStepTask(this, "", 0, ""));
    }

    @Override
    public void requestSmsCode() {
        BackgroundExecutor.execute(new SecondStepTask(this, "", 0, ""));
    }

    @Override
    public void verifySmsCode() {
        BackgroundExecutor.execute(new ThirdStepTask(this, "", 0, ""));
    }

    @Override
    public void submitOpenAccount() {
        BackgroundExecutor.execute(new FourthStepTask(this, "", 0, ""));
    }

    @Override
    public void queryOpenAccountResult() {
        BackgroundExecutor.execute(new FifthStepTask(this, "", 0, ""));
    }

    @Override
    public void onBankListResult(String response) {
        // Hops to the main thread. The posted runnable calls callSuperOnBankListResult, which
        // reaches super.onBankListResult rather than this override, so the response is handled
        // once, on the UI thread.
        mainHandler.post(new OpenAccountActivity1BankListRunnable(this, response));
    }

    @Override
    public void onSmsSentResult(String response) {
        mainHandler.post(new MessageRunnable(this, response));
    }

    @Override
    public void onAuthCodeResult(String response) {
        mainHandler.post(new ErrorMessageRunnable(this, response));
    }

    @Override
    public void onOpenAccountResult(String response) {
        mainHandler.post(new OpenAccountActivity1OpenResultRunnable(this, response));
    }

    @Override
    public void onQueryResultResponse(String response) {
        mainHandler.post(new OpenAccountActivity1QueryResultRunnable(this, response));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current; it is kept here so it can be
        // restored after the superclass setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        // Runs with this instance's notifier current, so any listener registered during the
        // superclass's onCreate attaches to it as well.
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that later registrations elsewhere are not captured by
        // this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the restore. The setContentView override below triggers onViewChanged, which
        // binds the views and calls initViews.
        setContentView(R.layout.activity_open_account1);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the superclass has installed the layout, so findViewById in
        // onViewChanged can find the new views.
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

    /**
     * These call super, not the overrides, which would queue or post the work again.
     */
    private void superLoadBankList() {
        super.loadBankList();
    }

    private void superRequestSmsCode() {
        super.requestSmsCode();
    }

    private void superVerifySmsCode() {
        super.verifySmsCode();
    }

    private void superSubmitOpenAccount() {
        super.submitOpenAccount();
    }

    private void superQueryOpenAccountResult() {
        super.queryOpenAccountResult();
    }

    private void superOnBankListResult(String response) {
        super.onBankListResult(response);
    }

    private void superOnSmsSentResult(String response) {
        super.onSmsSentResult(response);
    }

    private void superOnAuthCodeResult(String response) {
        super.onAuthCodeResult(response);
    }

    private void superOnOpenAccountResult(String response) {
        super.onOpenAccountResult(response);
    }

    private void superOnQueryResultResponse(String response) {
        super.onQueryResultResponse(response);
    }
}
