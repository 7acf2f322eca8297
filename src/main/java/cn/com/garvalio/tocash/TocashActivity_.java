/*
 * Subclass of TocashActivity that binds its views and moves its network and result methods onto
 * the right threads. onCreate makes this instance's OnViewChangedNotifier current while
 * super.onCreate runs, restores the previous one, then sets the layout. Every setContentView
 * overload fires that notifier, which calls onViewChanged to bind fields, attach click listeners
 * and run initView. queryFundShare and verifyCapitalMode are handed to BackgroundExecutor tasks,
 * while handleFundListResult and handleCapitalModeResult are posted to a main-looper handler. The
 * static callSuper helpers let those tasks and runnables run the superclass bodies instead of the
 * caller running them inline.
 */
package cn.com.garvalio.tocash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;
import cn.com.garvalio.bean.ToCashBean;

public final class TocashActivity_ extends TocashActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this instance; the setContentView overloads fire it so onViewChanged runs
     * after each content change.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Created in the constructor on the main looper, so runnables posted from any thread run on
     * the UI thread.
     */
    private Handler uiHandler;

    public static TocashIntentBuilder createIntentBuilder(Context context) {
        return new TocashIntentBuilder(context);
    }

    public TocashActivity_() {
        this.uiHandler = new Handler(Looper.getMainLooper());
    }

    private void attachInjector(Bundle savedInstanceState) {
        // Registers this activity on whichever notifier is current, which onCreate has just set to
        // viewInjector.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each cast expects the layout to declare that id with that widget type. A missing id
        // leaves the field null, and the guarded listener wiring below is then skipped.
        this.titleView = (TextView) finder.findViewById(R.id.tv_title);
        this.accountView = (TextView) finder.findViewById(R.id.tv_right);
        this.phoneView = (TextView) finder.findViewById(R.id.tv_tel);
        this.backButton = (ImageButton) finder.findViewById(R.id.btn_title_left);
        this.yesterdayIncomeView = (TextView) finder.findViewById(R.id.tv_yesterday_income);
        this.totalView = (TextView) finder.findViewById(R.id.tv_usable_sum);
        this.headerLayout = (RelativeLayout) finder.findViewById(R.id.rl_title_right);
        this.iconView = (ImageView) finder.findViewById(R.id.iv_title_right);
        this.rootLayout = (LinearLayout) finder.findViewById(R.id.layout_bottom);
        this.fundListView = (ListView) finder.findViewById(R.id.listview);
        View view = finder.findViewById(R.id.layout_bottom);
        if (view != null) {
            view.setOnClickListener(new TocashClickListener(this));
        }
        View btnTitleLeft = finder.findViewById(R.id.btn_title_left);
        if (btnTitleLeft != null) {
            btnTitleLeft.setOnClickListener(new TocashClickListener2(this));
        }
        View rlTitleRight = finder.findViewById(R.id.rl_title_right);
        if (rlTitleRight != null) {
            rlTitleRight.setOnClickListener(new TocashClickListener3(this));
        }
        // initView runs only after every field is bound, and it runs again on each later
        // setContentView call.
        initView();
    }

    @Override
    public void verifyCapitalMode(Intent intent, ToCashBean.FundShare fundShare) {
        // Returns at once; the superclass body is not run here but by the submitted background
        // task.
        BackgroundExecutor.execute(new TocashVerifyCapitalModeTask(this, "", 0, "", intent, fundShare));
    }

    @Override
    public void handleCapitalModeResult(ToCashBean.FundShare fundShare, Intent intent, String errorMsg) {
        // Posted rather than called directly, so the superclass body runs on the main thread
        // whichever thread makes the call.
        this.uiHandler.post(new TocashCapitalModeResultRunnable(this, fundShare, intent, errorMsg));
    }

    @Override
    public void handleFundListResult(String errMsg) {
        // Same main-thread posting as above, carrying the message string to the runnable.
        this.uiHandler.post(new TocashFundListResultRunnable(this, errMsg));
    }

    @Override
    public void queryFundShare() {
        // Like verifyCapitalMode, the fund share query leaves the caller's thread and runs in a
        // background task.
        BackgroundExecutor.execute(new TocashQueryFundShareTask(this, "", 0, ""));
    }

    // Let the background tasks and posted runnables reach the superclass implementations.
    static void callSuperQueryFundShare(TocashActivity_ activity) {
        activity.superQueryFundShare();
    }

    static void callSuperVerifyCapitalMode(TocashActivity_ activity, Intent intent, ToCashBean.FundShare fundShare) {
        activity.superVerifyCapitalMode(intent, fundShare);
    }

    static void callSuperHandleCapitalModeResult(TocashActivity_ activity, ToCashBean.FundShare fundShare, Intent intent, String json) {
        activity.superHandleCapitalModeResult(fundShare, intent, json);
    }

    static void callSuperHandleFundListResult(TocashActivity_ activity, String json) {
        activity.superHandleFundListResult(json);
    }

    private void superQueryFundShare() {
        super.queryFundShare();
    }

    private void superVerifyCapitalMode(Intent intent, ToCashBean.FundShare fundShare) {
        super.verifyCapitalMode(intent, fundShare);
    }

    private void superHandleCapitalModeResult(ToCashBean.FundShare fundShare, Intent intent, String json) {
        super.handleCapitalModeResult(fundShare, intent, json);
    }

    private void superHandleFundListResult(String json) {
        super.handleFundListResult(json);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier must be current while attachInjector and super.onCreate run.
        // The previous one is restored before setContentView, which fires viewInjector directly.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        attachInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        setContentView(R.layout.activity_tocash);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the superclass has installed the content, so findViewById can find
        // the new views; the other two overloads follow the same order.
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged((HasViews) this);
    }
}
