/*
 * Subclass of TocashResultActivity that binds the result screen and then calls showResult.
 * onCreate makes this instance's notifier current while it registers itself and runs
 * super.onCreate, restores the previous one, and loads activity_tocash_result. Every
 * setContentView overload fires the notifier, so onViewChanged assigns the fields, attaches four
 * click listeners and calls showResult each time the content is set.
 */
package cn.com.garvalio.tocash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

public final class TocashResultActivity_ extends TocashResultActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public static TocashResultIntentBuilder createIntentBuilder(Context context) {
        return new TocashResultIntentBuilder(context);
    }

    private void attachInjector(Bundle savedInstanceState) {
        // Registers on the notifier current at that moment, which onCreate has set to
        // viewInjector.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Casts expect each id to exist with the given widget type; a missing id leaves its field
        // null.
        this.headerLayout = (RelativeLayout) finder.findViewById(R.id.rl_title_right);
        this.titleView = (TextView) finder.findViewById(R.id.tv_title);
        this.statusView = (TextView) finder.findViewById(R.id.tv_tocash_result_status);
        this.continueButton = (Button) finder.findViewById(R.id.btn_tocash_result_go_on);
        this.amountView = (TextView) finder.findViewById(R.id.tv_remain_total_sum);
        this.workDateView = (TextView) finder.findViewById(R.id.tv_current_workdate);
        this.statusIcon = (ImageView) finder.findViewById(R.id.iv_tocash_result_status);
        this.messageView = (TextView) finder.findViewById(R.id.tv_tocash_result_status_tips);
        this.timestampView = (TextView) finder.findViewById(R.id.order_time);
        this.iconView = (ImageView) finder.findViewById(R.id.iv_title_right);
        this.detailLayout = (LinearLayout) finder.findViewById(R.id.ll_tocash_result_details);
        this.backButton = (ImageButton) finder.findViewById(R.id.btn_title_left);
        this.accountView = (TextView) finder.findViewById(R.id.tv_right);
        this.phoneView = (TextView) finder.findViewById(R.id.tv_tel);
        this.footerLayout = (LinearLayout) finder.findViewById(R.id.layout_bottom);
        // Listeners are attached only to views that exist, so a layout without one of these ids is
        // tolerated.
        View view = finder.findViewById(R.id.btn_tocash_result_go_on);
        if (view != null) {
            view.setOnClickListener(new TocashResultFirstClickListener(this));
        }
        View btnTitleLeft = finder.findViewById(R.id.btn_title_left);
        if (btnTitleLeft != null) {
            btnTitleLeft.setOnClickListener(new TocashResultSecondClickListener(this));
        }
        View rlTitleRight = finder.findViewById(R.id.rl_title_right);
        if (rlTitleRight != null) {
            rlTitleRight.setOnClickListener(new TocashResultThirdClickListener(this));
        }
        View layoutBottom = finder.findViewById(R.id.layout_bottom);
        if (layoutBottom != null) {
            layoutBottom.setOnClickListener(new TocashResultFourthClickListener(this));
        }
        // showResult runs last, so every field it may read is already bound.
        showResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewInjector is current only during registration and super.onCreate; setContentView then
        // fires it directly to bind the views.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        attachInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
        setContentView(R.layout.activity_tocash_result);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the superclass has set the content, so findViewById sees the new view
        // tree.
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
