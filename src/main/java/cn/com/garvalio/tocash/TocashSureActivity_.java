/*
 * Subclass of TocashSureActivity that binds the confirmation screen and moves redemption work
 * between threads. onCreate makes this instance's notifier current while registering and running
 * super.onCreate, restores the previous one, then loads activity_tocash_sure; each setContentView
 * overload fires the notifier. onViewChanged binds the fields, attaches four click listeners and
 * calls initView. submitRedemption is handed to a BackgroundExecutor task, and
 * handleRedemptionResponse is posted to a main-looper handler. Both reach the superclass bodies
 * through the static callSuper helpers.
 */
package cn.com.garvalio.tocash;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class TocashSureActivity_ extends TocashSureActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Main-looper handler set in the constructor; handleRedemptionResponse posts through it so the
     * superclass body runs on the UI thread.
     */
    private Handler uiHandler;

    public static SureActivityIntentBuilder createIntentBuilder(Context context) {
        return new SureActivityIntentBuilder(context);
    }

    public TocashSureActivity_() {
        this.uiHandler = new Handler(Looper.getMainLooper());
    }

    private void attachInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews finder) {

        // initial layout binding
        this.bankView = (TextView) finder.findViewById(R.id.tv_bank);
        // Each cast expects that id with that widget type in activity_tocash_sure; a missing id
        // leaves the field null.
        this.timeView = (TextView) finder.findViewById(R.id.tv_get_sum_time);
        this.contentLayout = (LinearLayout) finder.findViewById(R.id.layout_bottom);
        this.confirmButton = (Button) finder.findViewById(R.id.btn_tocash_sure);
        this.headerLayout = (RelativeLayout) finder.findViewById(R.id.rl_title_right);
        this.amountView = (TextView) finder.findViewById(R.id.tv_sum);
        this.iconView = (ImageView) finder.findViewById(R.id.iv_title_right);
        this.phoneView = (TextView) finder.findViewById(R.id.tv_tel);
        this.backButton = (ImageButton) finder.findViewById(R.id.btn_title_left);
        this.accountView = (TextView) finder.findViewById(R.id.tv_right);
        this.bankLogoView = (ImageView) finder.findViewById(R.id.iv_tocash_sure_bank_icon);
        this.titleView = (TextView) finder.findViewById(R.id.tv_title);
        // A listener is set only when the view exists, so a layout lacking one of these ids skips
        // it.
        View view = finder.findViewById(R.id.btn_tocash_sure);
        if (view != null) {
            view.setOnClickListener(new SureViewClickListener(this));
        }
        View btnTitleLeft = finder.findViewById(R.id.btn_title_left);
        if (btnTitleLeft != null) {
            btnTitleLeft.setOnClickListener(new SureViewClickListener2(this));
        }
        View rlTitleRight = finder.findViewById(R.id.rl_title_right);
        if (rlTitleRight != null) {
            rlTitleRight.setOnClickListener(new SureViewClickListener3(this));
        }
        View layoutBottom = finder.findViewById(R.id.layout_bottom);
        if (layoutBottom != null) {
            layoutBottom.setOnClickListener(new SureViewClickListener4(this));
        }
        // initView runs after all fields are bound, and again after any later setContentView.
        initView();
    }

    @Override
    public void submitRedemption(String subUrl) {
        // Returns at once; the string argument is passed to a background task, which runs the
        // superclass submission instead of this thread running it.
        BackgroundExecutor.execute(new SureSubmitRedemptionTask(this, "", 0, "", subUrl));
    }

    @Override
    public void handleRedemptionResponse(String msg) {
        // Posting keeps the superclass response handling on the main thread whatever thread calls
        // this.
        this.uiHandler.post(new SureRedemptionResponseRunnable(this, msg));
    }

    // Let the background task and the posted runnable reach the superclass implementations.
    static void callSuperSubmitRedemption(TocashSureActivity_ activity, String password) {
        activity.superSubmitRedemption(password);
    }

    static void callSuperHandleRedemptionResponse(TocashSureActivity_ activity, String json) {
        activity.superHandleRedemptionResponse(json);
    }

    /**
     * The parameter named password here is the same string that submitRedemption receives as
     * subUrl.
     */
    private void superSubmitRedemption(String password) {
        super.submitRedemption(password);
    }

    private void superHandleRedemptionResponse(String json) {
        super.handleRedemptionResponse(json);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewInjector is current only while registering and during super.onCreate; setContentView
        // afterwards fires it directly.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        attachInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        setContentView(R.layout.activity_tocash_sure);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the superclass has installed the content, so onViewChanged can look up
        // the new views.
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
