/*
 * Builds the trade-detail screen on top of TradeDetailBaseActivity, with view injection in the
 * AndroidAnnotations style. onCreate points listener registration at this activity's own
 * OnViewChangedNotifier and then sets activity_query_deal_detail. Each setContentView overload
 * fires that notifier, which calls onViewChanged. onViewChanged looks up the base class's view
 * fields, attaches the three click listeners that forward to onViewClicked, and then fills the
 * screen through bindDetail, so the fields are ready before any of them is read.
 */
package cn.com.garvalio.query;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.R;

public final class QueryDetailActivity_ extends TradeDetailBaseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier for this instance. onCreate makes it the current notifier so that the registration
     * in bindInjections lands here, and the setContentView overloads fire it.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void bindInjections(Bundle bundle)
    {
        // The static call registers this activity with whichever notifier is current, so onCreate
        // must run it only after replaceNotifier(injector).
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewChanged(HasViews views)
    {
        // findViewById returns null for an id that is not in the layout, so bindDetail depends on
        // activity_query_deal_detail containing the ids of the fields it uses.
        feeIcon = (ImageView)views.findViewById(R.id.iv_next_payment_date);
        userNameText = (TextView)views.findViewById(R.id.tv_right);
        autoDepositRow = (LinearLayout)views.findViewById(R.id.ll_auto_save_period);
        exitLayout = (RelativeLayout)views.findViewById(R.id.rl_title_right);
        bankLogo = (ImageView)views.findViewById(R.id.iv_back_icon);
        backButton = (ImageButton)views.findViewById(R.id.btn_title_left);
        acceptTimeText = (TextView)views.findViewById(R.id.tv_query_detail_order_time);
        depositIcon = (ImageView)views.findViewById(R.id.iv_money_status);
        serialRow = (LinearLayout)views.findViewById(R.id.layout_bottom);
        actionLabel = (TextView)views.findViewById(R.id.tv_deal_type);
        amountLabel = (TextView)views.findViewById(R.id.tv_query_method);
        dateIcon = (ImageView)views.findViewById(R.id.iv_deal_type);
        tradeTypeText = (TextView)views.findViewById(R.id.tv_query_method_fund);
        feeRow = (LinearLayout)views.findViewById(R.id.ll_next_payment_date);
        capitalModeText = (TextView)views.findViewById(R.id.tv_capital_mode);
        fundNameText = (TextView)views.findViewById(R.id.tv_query_detail_fund_name);
        bankNameText = (TextView)views.findViewById(R.id.tv_query_detail_bank_name);
        applyDateText = (TextView)views.findViewById(R.id.tv_query_detail_trade_time);
        serialNumberText = (TextView)views.findViewById(R.id.tv_tel);
        statusText = (TextView)views.findViewById(R.id.tv_query_detail_status);
        kkStatusText = (TextView)views.findViewById(R.id.tv_query_detail_money_status);
        dateRow = (LinearLayout)views.findViewById(R.id.ll_deal_type);
        bankAccountText = (TextView)views.findViewById(R.id.tv_query_detail_pay_id);
        logoImage = (ImageView)views.findViewById(R.id.iv_title_right);
        amountText = (TextView)views.findViewById(R.id.tv_query_detail_money);
        noticeIcon = (ImageView)views.findViewById(R.id.iv_pay_channel);
        noticeRow = (LinearLayout)views.findViewById(R.id.ll_pay_channel);
        titleText = (TextView)views.findViewById(R.id.tv_title);
        autoDepositIcon = (ImageView)views.findViewById(R.id.iv_auto_save_period);
        depositRow = (LinearLayout)views.findViewById(R.id.ll_money_status);
        // layout_bottom is already stored as serialRow above; here it also gets a click listener.
        // The null checks only skip a listener when its id is missing.
        View view = views.findViewById(R.id.layout_bottom);
        if(view != null)
            view.setOnClickListener(new SerialRowClickListener(this));
        View btnTitleLeft = views.findViewById(R.id.btn_title_left);
        if(btnTitleLeft != null)
            btnTitleLeft.setOnClickListener(new BackClickListener(this));
        View rlTitleRight = views.findViewById(R.id.rl_title_right);
        if(rlTitleRight != null)
            rlTitleRight.setOnClickListener(new ExitLayoutClickListener(this));
        // Kept last because bindDetail writes into the fields assigned above; called any earlier,
        // it would read views that are still null.
        bindDetail();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the notifier that was current before, so it can be put back once
        // super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        bindInjections(bundle);
        super.onCreate(bundle);
        // Putting the previous notifier back keeps registrations made later by other objects off
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs the overload below, which fires onViewChanged at once, so views and data are bound
        // by the time onCreate returns.
        setContentView(R.layout.activity_query_deal_detail);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // The notifier fires after super.setContentView so the lookups see the new hierarchy. Any
        // later setContentView call binds fields and listeners again and reruns bindDetail.
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged((HasViews) this);
    }
}
