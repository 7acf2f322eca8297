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

/**
 * Subclass of TocashSureActivity that binds the confirmation views and handlers and splits
 * redemption work between a background task and the main thread.
 */
public final class TocashSureActivity_ extends TocashSureActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    /**
     * Main-looper handler used to return redemption responses to the UI thread.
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
        this.bankView = (TextView) finder.findViewById((int) R.id.sure_bank_info);
        this.timeView = (TextView) finder.findViewById((int) R.id.sure_receive_progress_date);
        this.contentLayout = (LinearLayout) finder.findViewById((int) R.id.tocash_account_row);
        this.confirmButton = (Button) finder.findViewById((int) R.id.sure_confirm_button);
        this.headerLayout = (RelativeLayout) finder.findViewById((int) R.id.tocash_user_row);
        this.amountView = (TextView) finder.findViewById((int) R.id.sure_amount);
        this.iconView = (ImageView) finder.findViewById((int) R.id.tocash_user_arrow);
        this.phoneView = (TextView) finder.findViewById((int) R.id.tocash_account_id);
        this.backButton = (ImageButton) finder.findViewById((int) R.id.tocash_head_close_button);
        this.accountView = (TextView) finder.findViewById((int) R.id.tocash_user_name);
        this.bankLogoView = (ImageView) finder.findViewById((int) R.id.sure_bank_icon);
        this.titleView = (TextView) finder.findViewById((int) R.id.tocash_head_title);
        // Listeners are attached after all fields are bound, and only to views present in the
        // layout. initView runs last.
        View view = finder.findViewById((int) R.id.sure_confirm_button);
        if (view != null) {
            view.setOnClickListener(new SureConfirmClickListener(this));
        }
        View view2 = finder.findViewById((int) R.id.tocash_head_close_button);
        if (view2 != null) {
            view2.setOnClickListener(new SureCloseClickListener(this));
        }
        View view3 = finder.findViewById((int) R.id.tocash_user_row);
        if (view3 != null) {
            view3.setOnClickListener(new SureUserRowClickListener(this));
        }
        View view4 = finder.findViewById((int) R.id.tocash_account_row);
        if (view4 != null) {
            view4.setOnClickListener(new SureAccountRowClickListener(this));
        }
        initView();
    }

    @Override
    public void submitRedemption(String subUrl) {
        BackgroundExecutor.execute(new RedemptionTask(this, "", 0, "", subUrl));
    }

    @Override
    public void handleRedemptionResponse(String msg) {
        this.uiHandler.post(new RedemptionResponseRunnable(this, msg));
    }

    /**
     * This activity's notifier is active while super.onCreate registers the listener. The previous
     * notifier is restored before the layout is set and bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        attachInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        setContentView((int) R.layout.tocash_sure_activity);
    }

    /**
     * Notifying after every overload keeps the bound fields matching whichever content view is
     * current.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
