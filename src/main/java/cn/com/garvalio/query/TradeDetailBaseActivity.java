/*
 * Shared base for the trade-detail screen. It holds the view fields, fills them from the
 * QueryHistoryTradeBean.HistoryTrade found in the historyTrade intent extra, and handles the
 * title-bar and serial-row clicks. A subclass must assign the fields bindDetail uses before
 * calling it, as QueryDetailActivity_ does in onViewChanged, and must route clicks to
 * onViewClicked. bindDetail picks the labels and which detail rows show from trade.trade_type,
 * then copies the trade's text fields into the views. onViewClicked opens an exit confirmation,
 * opens a dial confirmation for the number in the serial text, or finishes.
 */
package cn.com.garvalio.query;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryHistoryTradeBean;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

public class TradeDetailBaseActivity extends BaseActivity
{

    /**
     * Set only in the exit case of onViewClicked; ExitConfirmListener dismisses it through this
     * field.
     */
    protected MessageDialog exitDialog;
    protected RelativeLayout exitLayout;
    protected ImageView logoImage;
    protected TextView userNameText;
    protected ImageButton backButton;
    protected TextView titleText;
    /**
     * Filled by bindDetail from the intent extra; null until bindDetail has run.
     */
    protected QueryHistoryTradeBean.HistoryTrade trade;
    protected ImageView bankLogo;
    protected LinearLayout serialRow;
    protected TextView serialNumberText;
    protected TextView statusText;
    protected TextView kkStatusText;
    protected TextView applyDateText;
    protected TextView acceptTimeText;
    protected TextView fundNameText;
    protected TextView tradeTypeText;
    protected TextView amountText;
    protected TextView bankAccountText;
    protected TextView bankNameText;
    protected TextView capitalModeText;
    protected TextView amountLabel;
    protected LinearLayout dateRow;
    protected LinearLayout depositRow;
    protected LinearLayout feeRow;
    protected LinearLayout autoDepositRow;
    protected LinearLayout noticeRow;
    protected ImageView dateIcon;
    protected ImageView depositIcon;
    protected ImageView feeIcon;
    protected ImageView autoDepositIcon;
    protected ImageView noticeIcon;
    protected TextView actionLabel;

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. The row and its icon always change together.
     * bindDetail only ever passes false.
     */
    private void setAutoDepositRowVisible(boolean visible)
    {
        int visibility;
        if(visible)
            visibility = 0;
        else
            visibility = 8;
        autoDepositRow.setVisibility(visibility);
        autoDepositIcon.setVisibility(visibility);
    }

    // Note the inverted meaning: true hides the row
    private void setDateRowVisible(boolean hidden)
    {
        int visibility;
        if(hidden)
            visibility = 8;
        else
            visibility = 0;
        dateRow.setVisibility(visibility);
        dateIcon.setVisibility(visibility);
    }

    private void setDepositRowVisible(boolean visible)
    {
        int visibility;
        if(visible)
            visibility = 0;
        else
            visibility = 8;
        // Same 0 / 8 mapping as the other two helpers; the deposit row and its icon share one
        // visibility.
        depositRow.setVisibility(visibility);
        depositIcon.setVisibility(visibility);
    }

    /**
     * Precondition: the intent carries a HistoryTrade under historyTrade, and the fields used here
     * have already been assigned.
     */
    protected void bindDetail()
    {
        titleText.setText("\u4EA4\u6613\u8BE6\u60C5");
        userNameText.setText(UserSession.getCustomerTitle());
        trade = (QueryHistoryTradeBean.HistoryTrade)getIntent().getParcelableExtra("historyTrade");
        CommonUtils.setBankIcon(trade.bankserial, bankLogo);
        // Codes are compared as constant.equals(value), so a null trade_type matches no code and
        // falls into the final else. Mapping: 024/098 → deposit row shown, date row hidden; 039 →
        // both shown; 090/093/161 → deposit row hidden, date row shown; any other code → both
        // shown. The auto-deposit row is hidden in every branch.
        if("024".equals(trade.trade_type) || "098".equals(trade.trade_type))
        {
            amountLabel.setText("\u53D6\u73B0\u91D1\u989D:");
            actionLabel.setText("\u53D6\u73B0");
            setAutoDepositRowVisible(false);
            setDepositRowVisible(true);
            setDateRowVisible(true);
        } else
        {
            setAutoDepositRowVisible(false);
            if("039".equals(trade.trade_type))
            {
                actionLabel.setText("\u81EA\u52A8\u5B58\u5165");
                amountLabel.setText("\u5B58\u5165\u91D1\u989D:");
                setDepositRowVisible(true);
                setDateRowVisible(false);
            } else
            if("090".equals(trade.trade_type))
            {
                amountLabel.setText("\u6BCF\u671F\u5B58\u5165\u91D1\u989D:");
                actionLabel.setText("\u81EA\u52A8\u5B58\u5165\u7533\u8BF7");
                setDepositRowVisible(false);
                setDateRowVisible(false);
            } else
            if("093".equals(trade.trade_type))
            {
                amountLabel.setText("\u6BCF\u671F\u5B58\u5165\u91D1\u989D:");
                actionLabel.setText("\u81EA\u52A8\u5B58\u5165\u7EC8\u6B62");
                setDepositRowVisible(false);
                setDateRowVisible(false);
            } else
            if("161".equals(trade.trade_type))
            {
                amountLabel.setText("\u6BCF\u671F\u5B58\u5165\u91D1\u989D:");
                actionLabel.setText("\u81EA\u52A8\u5B58\u5165\u53D8\u66F4");
                setDepositRowVisible(false);
                setDateRowVisible(false);
            } else
            {
                setDepositRowVisible(true);
                amountLabel.setText("\u5B58\u5165\u91D1\u989D:");
                actionLabel.setText("\u5B58\u5165");
                setDateRowVisible(false);
            }
        }
        // Every field below is copied as-is, except applysum, which CommonUtils.formatMoney
        // formats before a unit suffix is added.
        capitalModeText.setText(trade.capital_mode);
        String s = CommonUtils.formatMoney(trade.applysum);
        // String.valueOf turns a null result from formatMoney into the text "null" instead of
        // throwing.
        amountText.setText((new StringBuilder(String.valueOf(s))).append("\u5143").toString());
        statusText.setText(trade.confirmstat);
        fundNameText.setText(trade.fundname);
        bankNameText.setText(trade.bankname);
        kkStatusText.setText(trade.kkstatName);
        acceptTimeText.setText(trade.accept_time);
        applyDateText.setText(trade.apply_date);
        bankAccountText.setText(trade.bankacco);
    }

    protected void onViewClicked(View view)
    {
        // The subclass listeners pass in the clicked view, and the choice is made by its id, so
        // the subclass layout must use these same ids.
        switch(view.getId())
        {
        case R.id.rl_title_right:
            // Kept in exitDialog so that ExitConfirmListener can dismiss it. A new dialog is
            // created on every tap.
            exitDialog = new MessageDialog(this, "\u662F\u5426\u9700\u8981\u5B89\u5168\u9000\u51FA\uFF1F", new ExitConfirmListener(this), null);
            break;

        case R.id.layout_bottom:
            {
                // The serial text has the form "label:number"
                String s = serialNumberText.getText().toString().split(":")[1];
                // s is the piece after the first colon and before any second one. DialUtil asks
                // for confirmation of it through a new MessageDialog.
                DialUtil.showDialConfirm(new MessageDialog(this), s, this);
                break;
            }

        case R.id.btn_title_left:
            finish();
            break;

        default:
            break;
        }
    }
}
