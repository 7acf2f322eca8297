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

/**
 * Detail screen: fills the view fields declared in TradeDetailBaseActivity and sends three clicks
 * to its onViewClicked.
 */
public final class QueryDetailActivity_ extends TradeDetailBaseActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void bindInjections(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    /**
     * Every view field is assigned before bindDetail(), which writes into titleText, amountText
     * and the row views; calling it any earlier would hit unassigned fields.
     */
    @Override
    public void onViewChanged(HasViews views)
    {
        feeIcon = (ImageView)views.findViewById(2131362006);
        userNameText = (TextView)views.findViewById(2131361811);
        autoDepositRow = (LinearLayout)views.findViewById(2131362004);
        exitLayout = (RelativeLayout)views.findViewById(2131361809);
        bankLogo = (ImageView)views.findViewById(2131362011);
        backButton = (ImageButton)views.findViewById(2131362358);
        acceptTimeText = (TextView)views.findViewById(2131362020);
        depositIcon = (ImageView)views.findViewById(2131362019);
        serialRow = (LinearLayout)views.findViewById(2131362098);
        actionLabel = (TextView)views.findViewById(2131361998);
        amountLabel = (TextView)views.findViewById(2131362000);
        dateIcon = (ImageView)views.findViewById(2131361999);
        tradeTypeText = (TextView)views.findViewById(2131362009);
        feeRow = (LinearLayout)views.findViewById(2131362007);
        capitalModeText = (TextView)views.findViewById(2131362016);
        fundNameText = (TextView)views.findViewById(2131362010);
        bankNameText = (TextView)views.findViewById(2131362012);
        applyDateText = (TextView)views.findViewById(2131362021);
        serialNumberText = (TextView)views.findViewById(2131362390);
        statusText = (TextView)views.findViewById(2131362002);
        kkStatusText = (TextView)views.findViewById(2131362018);
        dateRow = (LinearLayout)views.findViewById(2131361997);
        bankAccountText = (TextView)views.findViewById(2131362013);
        logoImage = (ImageView)views.findViewById(2131361810);
        amountText = (TextView)views.findViewById(2131362001);
        noticeIcon = (ImageView)views.findViewById(2131362014);
        noticeRow = (LinearLayout)views.findViewById(2131362015);
        titleText = (TextView)views.findViewById(2131362359);
        autoDepositIcon = (ImageView)views.findViewById(2131362003);
        depositRow = (LinearLayout)views.findViewById(2131362017);
        // Same id as serialRow and as the case in onViewClicked; if the view is not found, it
        // simply gets no listener.
        View view = views.findViewById(2131362098);
        if(view != null)
            view.setOnClickListener(new SerialRowClickListener(this));
        View view1 = views.findViewById(2131362358);
        if(view1 != null)
            view1.setOnClickListener(new BackClickListener(this));
        View view2 = views.findViewById(2131361809);
        if(view2 != null)
            view2.setOnClickListener(new ExitLayoutClickListener(this));
        bindDetail();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The instance returned here is passed back in after super.onCreate, so the swap covers
        // only bindInjections and the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        bindInjections(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(2130903068);
    }

    /**
     * All three setContentView overloads end with injector.a(this), so setting content through any
     * of them runs the same step.
     */
    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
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
