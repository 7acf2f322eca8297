/*
 * Shows the details of a pending fund purchase and submits it, either as a one-off buy or as a
 * monthly automatic buy, depending on the isManualSaveIn extra. loadOrderInfo copies the order
 * from the launching Intent into fields and fills the views. onButtonClick sends the save button
 * to submitManualSave or submitAutoSave; each builds a request URL, posts it with HttpUtil and
 * passes the JSON to handleApplyResponse or handleSaveResult. A manual buy picks a payment mode
 * from the order's detail_capitalmode list, then either opens the result page directly or hands an
 * XML string to PayUtils. On every resume, onResume checks for a payment result code and, if one
 * is present, opens the success or fail page with the order context as extras.
 */
package cn.com.garvalio.save;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.ApplysumBean;
import cn.com.garvalio.bean.QueryNetvalue;
import cn.com.garvalio.bean.QueryPrepareOrderBean;
import cn.com.garvalio.bean.StatusBean;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.PayUtils;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;
import com.hxcr.chinapay.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class SaveConfirmActivity extends BaseActivity {

    protected ImageButton backButton;
    protected TextView titleText;
    protected TextView userNameText;
    protected ImageView headerIcon;
    protected RelativeLayout rootRow;

    protected TextView sumText;
    protected TextView customerAccountText;
    protected TextView bankCardText;
    protected TextView fundNameText;
    protected TextView poundageText;
    protected ImageView bankLogo;
    protected TextView saveInDateText;
    protected LinearLayout dayRow;
    protected ImageView dayArrow;

    protected TextView helpText;

    protected LinearLayout helpRow;

    /**
     * True for a one-off buy and false for a monthly automatic buy; when the isManualSaveIn extra
     * is absent it defaults to true.
     */
    private boolean manualSaveIn;
    private QueryNetvalue.Netvalue netValue;
    private QueryPrepareOrderBean.PrepareOrder prepareOrder;
    private String applySum;
    private String poundage;
    private String customerAccount;
    /**
     * Day of the month for automatic buys, defaulting to 1. It is shown in the date row and sent
     * as the two-digit jyrq value.
     */
    private int day;

    /**
     * Payment mode chosen by submitManualSave from the order's capital modes. xmlPayMode is only
     * tried while chinaPayMode is still false, and handleApplyResponse branches on the pair.
     */
    private boolean chinaPayMode = false;
    private boolean xmlPayMode = false;
    /**
     * First trade record of the purchase response; openResultPage and onResume read its kkstat and
     * applytime.
     */
    private ApplysumBean.FundTrade fundTrade;

    /**
     * Assigned when the exit prompt is built from a tap on the title's right area.
     */
    MessageDialog confirmDialog;

    protected void loadOrderInfo() {
        // Every value comes from the launching Intent. The key "costomer_account" is used exactly
        // as spelled here and in the outgoing extras, so senders must use the same spelling.
        manualSaveIn = getIntent().getBooleanExtra("isManualSaveIn", true);
        netValue = getIntent().getParcelableExtra("Netvalue");
        prepareOrder = getIntent().getParcelableExtra("PrepareOrder");
        applySum = getIntent().getStringExtra("sum");
        poundage = getIntent().getStringExtra("poundage");
        customerAccount = getIntent().getStringExtra("costomer_account");
        day = getIntent().getIntExtra("day", 1);

        titleText.setText(manualSaveIn ? "存入确认" : "自动存入确认");
        userNameText.setText(UserSession.getCustomerTitle());

        // Manual buys hide the day row and its arrow; automatic buys show both and put the day
        // into the date text.
        if (manualSaveIn) {
            dayRow.setVisibility(View.GONE);
            dayArrow.setVisibility(View.GONE);
        } else {
            dayArrow.setVisibility(View.VISIBLE);
            dayRow.setVisibility(View.VISIBLE);
            saveInDateText.setText("每月第" + day + "日");
        }

        fundNameText.setText(netValue.fundname);
        customerAccountText.setText(customerAccount);
        poundageText.setText(poundage);
        sumText.setText(CommonUtils.formatMoney(applySum) + " 元");

        // Keeps only the first and last four digits, so 6222000011112222 becomes "6222 **** ****
        // 2222". bankacco must have at least four characters, or substring throws.
        String bankCardNumber = prepareOrder.bankacco.substring(0, 4) + " **** **** " + prepareOrder.bankacco.substring(prepareOrder.bankacco.length() - 4);
        bankCardText.setText(bankCardNumber);
        CommonUtils.setBankIcon(prepareOrder.bankserial, bankLogo);
    }

    /**
     * Dispatches on the view id. The save button submits only when checkLoginExpired returns
     * false.
     */
    protected void onButtonClick(View sender) {
        switch (sender.getId()) {
            case R.id.btn_save_in:
                if (!checkLoginExpired()) {
                    if (manualSaveIn) {
                        submitManualSave();
                    } else {
                        submitAutoSave();
                    }
                }
                break;
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.layout_bottom: {
                // Dials the text after the first colon of the help line, so "Tel:12345" gives
                // "12345". A help text with no colon makes index 1 throw.
                String phone = helpText.getText().toString().split(":")[1];
                DialUtil.showDialConfirm(new MessageDialog(this), phone, this);
                break;
            }
            case R.id.rl_title_right:
                // Builds the exit prompt with SaveCancelClickListener as the first listener and
                // null as the second.
                confirmDialog = new MessageDialog(this, "是否需要安全退出？", new SaveCancelClickListener(this), null);
                break;
        }
    }

    /**
     * Handles the automatic-buy response. An empty body, JSON that Gson cannot parse, or a missing
     * status object all end in sendTimeoutMessage; otherwise resp_code selects one of three
     * outcomes.
     */
    protected void handleSaveResult(String json) {
        if (TextUtils.isEmpty(json)) {
            Logger.logError("SaveConfirmActivity", "json数据为空");
            sendTimeoutMessage();
        } else {
            StatusBean status = null;
            try {
                status = (new Gson()).fromJson(json, StatusBean.class);
            } catch (Exception e) {
                sendTimeoutMessage();
                Logger.logError("SaveConfirmActivity", "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            if (status == null || status.status == null) {
                sendTimeoutMessage();
            } else {
                // Code 100002 shows resp_msg in a dialog and stays on this screen. Code 0 opens
                // the success page with the day and the date text. Any other code opens the fail
                // page with resp_msg as errorMsg.
                if ("100002".equals(status.status.resp_code)) {
                    new MessageDialog(this, "温馨提示", status.status.resp_msg, "确定", new SaveTagConfirmClickListener(this));
                } else if ("0".equals(status.status.resp_code)) {
                    Intent intent = SaveResultSuccessActivity_.intentBuilder(this).getIntent();
                    intent.putExtra("isManualSaveIn", manualSaveIn);
                    intent.putExtra("saveInDate", saveInDateText.getText().toString().trim());
                    intent.putExtra("timestamp", status.status.resp_timestamp);
                    intent.putExtra("sum", applySum);
                    intent.putExtra("day", day);
                    startActivity(intent);
                } else {
                    Intent intent = SaveResultFailActivity_.intentBuilder(this).getIntent();
                    intent.putExtra("isManualSaveIn", manualSaveIn);
                    intent.putExtra("errorMsg", status.status.resp_msg);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Handles the manual purchase response. If checkResponse returns false, nothing more is done
     * here. A missing body, an empty fund_trade list or a null first entry counts as a timeout,
     * and only the first entry is kept.
     */
    protected void handleApplyResponse(String json) {
        if (CommonUtils.checkResponse(this, json) == false) {
            return;
        }
        ApplysumBean applySumBean = null;
        try {
            applySumBean = (new Gson()).fromJson(json, ApplysumBean.class);
        } catch (Exception e) {
            sendTimeoutMessage();
            Logger.logError("SaveConfirmActivity", "Gson解析数据时发生异常");
            e.printStackTrace();
            return;
        }
        if (applySumBean == null || applySumBean.body == null || applySumBean.body.fund_trade == null || applySumBean.body.fund_trade.isEmpty() || applySumBean.body.fund_trade.get(0) == null) {
            sendTimeoutMessage();
        } else {
            fundTrade = applySumBean.body.fund_trade.get(0);
            // chinaPayMode goes straight to the result page. xmlPayMode passes xmlStr to
            // PayUtils.startPayActivity, and an empty xmlStr leaves the screen unchanged; onResume
            // later checks Utils.getPayResult for a code.
            if (chinaPayMode) {
                openResultPage();
            } else if (xmlPayMode) {
                if (!TextUtils.isEmpty(fundTrade.xmlStr)) {
                    PayUtils.startPayActivity(activity, fundTrade.xmlStr);
                }
            }
        }
    }

    /**
     * Builds and posts the one-off purchase. sendExitMessage runs first, and sendResetMessage runs
     * on every path out, including the two early returns that skip the request.
     */
    protected void submitManualSave() {
        sendExitMessage();

        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("businflag", "022");
            map.put("fundcode", netValue.fundcode);
            map.put("sharetype", prepareOrder.sharetype);
            map.put("fundacco", UserSession.getFundAccount());
            map.put("tradeacco", prepareOrder.tradeacco);

            // The order must list at least one capital mode, and the first one must have a
            // non-empty id; otherwise nothing is sent.
            if (prepareOrder.detail_capitalmode == null || prepareOrder.detail_capitalmode.isEmpty() || TextUtils.isEmpty(prepareOrder.detail_capitalmode.get(0).id)) {
                Logger.logError("SaveConfirmActivity", "detail_capitalmode参数没有相应的值！");
                sendTimeoutMessage();
                sendResetMessage();
                return;
            } else {
                // Any entry with id 01 selects chinaPayMode and sends an empty SDK flag, so ids
                // [00, 01] end up sending 01.
                for (int i = 0; i < prepareOrder.detail_capitalmode.size(); i++) {
                    if ("01".equals(prepareOrder.detail_capitalmode.get(i).id)) {
                        chinaPayMode = true;
                        map.put("detail_capitalmode", "01");
                        map.put("ischinapaymobilesdkpay", "");
                    }
                }

                // Only when no 01 entry exists and capicalmode is 3 is an 00 entry looked for,
                // which selects xmlPayMode with flag 1. With ids [00] and capicalmode 2, neither
                // mode is set.
                if (chinaPayMode == false && "3".equals(prepareOrder.capicalmode)) {
                    for (int i = 0; i < prepareOrder.detail_capitalmode.size(); i++) {
                        if ("00".equals(prepareOrder.detail_capitalmode.get(i).id)) {
                            xmlPayMode = true;
                            map.put("detail_capitalmode", "00");
                            map.put("ischinapaymobilesdkpay", "1");
                        }
                    }
                }

                // With no mode chosen, the request is abandoned before applysum is added or
                // anything is sent.
                if (chinaPayMode == false && xmlPayMode == false) {
                    Logger.logError("SaveConfirmActivity", "detail_capitalmode参数没有相应的值！");
                    sendTimeoutMessage();
                    sendResetMessage();
                    return;
                }
            }

            map.put("applysum", applySum);

            // CommonUtils.buildSignedUrl combines the endpoint, the parameter map and the app
            // version name into the request URL.
            String urlStr = CommonUtils.buildSignedUrl("https://api.fund.example/ydapp/client-method/purchase.json", map, CommonUtils.getAppVersionName(this));

            Logger.logDebug("SaveConfirmActivity", "存入-手动存入： 2.5 基金购买： " + urlStr);

            // The response string is returned from this call and handled at once. Any exception
            // from building or sending is reported through ErrorReporter and treated as a timeout.
            String json = HttpUtil.request(this, urlStr, "post");

            Logger.logDebug("SaveConfirmActivity", "存入-手动存入： 2.5 基金购买json = " + json);

            handleApplyResponse(json);

        } catch (Exception e) {
            ErrorReporter.report(e);
            sendTimeoutMessage();
        }
        sendResetMessage();
    }

    /**
     * Registers the monthly automatic buy. Unlike the manual path, it sends no capital mode, and
     * its response goes to handleSaveResult.
     */
    protected void submitAutoSave() {
        sendExitMessage();
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("tradeacco", prepareOrder.tradeacco);
            map.put("fundcode", netValue.fundcode);
            map.put("sharetype", prepareOrder.sharetype);
            map.put("applysum", applySum);
            // jyrq is the day padded to two digits: 5 becomes "05" and 12 stays "12".
            map.put("jyrq", day < 10 ? "0" + day : "" + day);

            String urlStr = CommonUtils.buildSignedUrl("https://api.fund.example/ydapp/client-method/autoBuy.json", map, CommonUtils.getAppVersionName(this));

            Logger.logDebug("SaveConfirmActivity", "存入-自动存入：2.16自动存入设置接口： " + urlStr);

            String json = HttpUtil.request(this, urlStr, "post");

            Logger.logDebug("SaveConfirmActivity", "json = " + json);

            handleSaveResult(json);

        } catch (Exception e) {
            ErrorReporter.report(e);
            sendTimeoutMessage();
        }
        sendResetMessage();
    }

    /**
     * A kkstat of "1" opens the fail page; any other value, null included, opens the success page.
     * Both pages get the full order context.
     */
    protected void openResultPage() {
        Intent intent;
        if ("1".equals(fundTrade.kkstat)) {
            intent = SaveResultFailActivity_.intentBuilder(this).getIntent();
        } else {
            intent = SaveResultSuccessActivity_.intentBuilder(this).getIntent();
        }
        intent.putExtra("isManualSaveIn", manualSaveIn);
        intent.putExtra("PrepareOrder", prepareOrder);
        intent.putExtra("Netvalue", netValue);
        intent.putExtra("FundTrade", fundTrade);
        intent.putExtra("timestamp", fundTrade.applytime);
        intent.putExtra("costomer_account", customerAccount);
        intent.putExtra("sum", applySum);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume. An empty code leaves the screen as it is; "0000" opens the
        // success page and any other code the fail page, with the same extras as openResultPage,
        // including the fundTrade stored by handleApplyResponse.
        String code = PayUtils.parseRespCode(Utils.getPayResult());
        if (!TextUtils.isEmpty(code)) {
            Intent intent = new Intent();
            if ("0000".equals(code)) {
                intent = SaveResultSuccessActivity_.intentBuilder(this).getIntent();
            } else {
                intent = SaveResultFailActivity_.intentBuilder(this).getIntent();
            }
            intent.putExtra("isManualSaveIn", manualSaveIn);
            intent.putExtra("PrepareOrder", prepareOrder);
            intent.putExtra("Netvalue", netValue);
            intent.putExtra("FundTrade", fundTrade);
            intent.putExtra("timestamp", fundTrade.applytime);
            intent.putExtra("costomer_account", customerAccount);
            intent.putExtra("sum", applySum);
            startActivity(intent);
        }
        super.onResume();
    }

}
