/*
 * Runs the bank-card step of account opening. It checks the form, has the server send and then
 * verify an SMS code, places a ChinaPay opening order, and polls for the result before opening
 * step two. Most request methods call sendExitMessage, make a blocking HTTP call, pass the body to
 * a matching on...Result handler, then call sendResetMessage. Handlers chain into the next
 * request: verifySmsCode leads to submitOpenAccount, which leads to the payment screen or
 * queryOpenAccountResult. bankList backs spinner positions, merOrderId carries the order into
 * polling, and retryCount counts polls. Parse failures and missing bodies call sendTimeoutMessage,
 * and thrown exceptions go to ErrorReporter.
 */
package cn.com.garvalio.open_account;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.BankBean;
import cn.com.garvalio.bean.BankBean.BankDetailBean;
import cn.com.garvalio.bean.GetAuthCodeBean;
import cn.com.garvalio.bean.MobileSendBean;
import cn.com.garvalio.bean.OpenAccoBean;
import cn.com.garvalio.bean.OpenAccoBean.XmlStrDetail;
import cn.com.garvalio.bean.QueryChinaPayBean;
import cn.com.garvalio.bean.QueryChinaPayBean.ChinaPayDetail;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.IdentityUtils;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.NetUtil;
import cn.com.garvalio.util.PayUtils;
import cn.com.garvalio.util.Validator;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;
import com.hxcr.chinapay.util.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OpenAccountBankActivity extends BaseActivity {
    /**
     * Chooses the path after validation. "3" submits without an SMS code, and "2" polls for the
     * result instead of opening the payment screen. Any other value, including the default "1",
     * needs both the code and the payment screen.
     */
    String openType = "1";
    protected int pageState;
    protected EditText cardNumberEdit, realNameEdit, idNumberEdit, phoneEdit, verifyCodeEdit;
    protected Spinner bankSpinner;
    protected Button sendCodeButton, submitButton;
    private VerifyCodeCountDownTimer countdownTimer;
    protected LinearLayout cardNumberLayout, maleLayout, idNumberLayout, phoneLayout;
    protected ImageView maleIcon, femaleIcon, agreementIcon, longTermCheck;
    protected TextView hintText, agreementText, titleText;
    protected ImageButton backButton;
    protected MessageDialog promptDialog;
    protected MessageDialog errorDialog;
    protected RelativeLayout loadingLayout;
    protected ImageView bankLogoIcon;
    /**
     * Starts true, so the agreement counts as accepted until the user taps iv_open_select.
     */
    protected boolean agreed = true;
    /**
     * Spinner positions are used directly as indexes into this list, so it must keep the order
     * fillBankSpinner added it in.
     */
    protected ArrayList<BankDetailBean> bankList = new ArrayList<BankDetailBean>();
    protected ArrayList<ChinaPayDetail> chinaPayDetails = new ArrayList<ChinaPayDetail>();
    protected String sex = "1";// 1-男，0-女
    protected String bankName;
    /**
     * Counts empty result polls. 0 marks the first query of a run, and the value returns to 0 when
     * polling ends by success or by giving up.
     */
    protected int retryCount = 0;
    protected String cardText = "";
    /**
     * Filled from the first order entry in onOpenAccountResult and sent by queryOpenAccountResult,
     * so a result query needs a successful order first.
     */
    protected String bankSerial, merOrderId;
    protected boolean canSubmit = true;

    /**
     * 验证用户输入数据
     */
    private boolean validateInput() {
        // Checks run in order and stop at the first failure, leaving the reason in errorDialog and
        // returning false. The order is: card number (spaces ignored), name, ID present, ID of at
        // least 15 characters, ID accepted by IdentityUtils, phone present, phone accepted by
        // Validator.
        if (TextUtils.isEmpty(cardNumberEdit.getText().toString().replace(" ", "").trim())) {
            errorDialog = new MessageDialog(this, "温馨提示", "银行卡号不能为空", "确定", null);
            return false;
        }
        else if (TextUtils.isEmpty(realNameEdit.getText().toString())) {
            errorDialog = new MessageDialog(this, "温馨提示", "真实姓名不能为空", "确定", null);
            return false;
        }
        else if (TextUtils.isEmpty(idNumberEdit.getText().toString())) {
            errorDialog = new MessageDialog(this, "温馨提示", "身份证号不能为空", "确定", null);
            return false;
        }
        else if (idNumberEdit.getText().toString().length() < 15) {
            errorDialog = new MessageDialog(this, "温馨提示", "请输入正确的身份证号", "确定", null);
            return false;
        }
        else {
            try {
                if (!IdentityUtils.isValidIdCard(idNumberEdit.getText().toString())) {
                    errorDialog = new MessageDialog(this, "温馨提示", "请输入正确的身份证号", "确定", null);
                    return false;
                }
            }
            catch (ParseException e) {
                // A ParseException from the ID check goes to sendTimeoutMessage and the log
                // instead of a dialog, and still fails validation.
                sendTimeoutMessage();
                Logger.logError("OpenAccountActivity1", "验证身份证号时发生异常");
                e.printStackTrace();
                return false;
            }
            if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                errorDialog = new MessageDialog(this, "温馨提示", "请输入您在银行预留手机号", "确定", null);
                return false;
            }
            else if (!Validator.isValidMobile(phoneEdit.getText().toString())) {
                errorDialog = new MessageDialog(this, "温馨提示", "请输入正确的手机号码", "确定", null);
                return false;
            }
        }
        return true;
    }

    /**
     * Must run after the view fields are assigned, since it uses titleText, loadingLayout,
     * agreementText and cardNumberEdit directly.
     */
    protected void initViews() {
        titleText.setText("开户");
        loadingLayout.setVisibility(View.INVISIBLE);
        agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementText.getPaint().setAntiAlias(true);
        // Countdown of 120000 ms (1000 * 120) in 1000 ms steps. It is started only by
        // onSmsSentResult after a successful send.
        countdownTimer = new VerifyCodeCountDownTimer(this, 1000 * 120, 1000);
        cardNumberEdit.addTextChangedListener(new BankCardTextWatcher(this));
        if (autoLockEnabled) {
            loadBankList();
        }
    }

    /**
     * Dispatches by view id. Both the next button and the code button run validateInput first, so
     * a code is requested only for a fully valid form.
     */
    protected void handleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_open_sex_man:
                sex = "1";
                maleIcon.setBackgroundResource(R.drawable.btn_select);
                femaleIcon.setBackgroundResource(R.drawable.btn_unselect);
                break;
            case R.id.ll_open_sex_woman:
                sex = "0";
                femaleIcon.setBackgroundResource(R.drawable.btn_select);
                maleIcon.setBackgroundResource(R.drawable.btn_unselect);
                break;
            case R.id.btn_title_left:
                finish();
                break;
            // Next requires, in order, a valid form and a ticked agreement. Unless openType is
            // "3", it also needs a non-empty SMS code, and that path reaches submitOpenAccount
            // only through verifySmsCode and onAuthCodeResult.
            case R.id.btn_open_next:
                if (validateInput()) {
                    if (!agreed) {
                        errorDialog = new MessageDialog(this, "温馨提示", "请阅读并同意协议", "确定", null);
                    }
                    else if (!openType.equals("3")) {
                        if (TextUtils.isEmpty(verifyCodeEdit.getText().toString())) {
                            errorDialog = new MessageDialog(this, "温馨提示", "验证码不能为空", "确定", null);
                        }
                        else {
                            verifySmsCode();
                        }
                    }
                    else {
                        submitOpenAccount();
                    }
                }
                break;
            case R.id.btn_open_code:
                if (validateInput()) {
                    requestSmsCode();
                }
                break;
            // Flips agreed and keeps the icon in step with the new value.
            case R.id.iv_open_select:
                if (agreed) {
                    agreed = false;
                    agreementIcon.setBackgroundResource(R.drawable.btn_unselect);
                }
                else {
                    agreed = true;
                    agreementIcon.setBackgroundResource(R.drawable.btn_select);
                }
                break;
            case R.id.tv_open_tips:
                ActivityLauncher.openAccountAgreement(activity);
            default:
                break;
        }
    }

    /**
     * 格式化银行卡号，在每四位添加一个空格
     */
    public String formatCardNumber(String originalStr) {
        // Adds a space after every full group of four characters, counting every character,
        // including spaces already present. Shorter input is returned unchanged, e.g. "123" stays
        // "123".
        int count = originalStr.length() / 4;
        int extral = originalStr.length() % 4;
        String str = originalStr;
        if (count > 0) {
            // One full group plus a remainder: split after the first four, so "123456" becomes
            // "1234 56".
            if (count == 1 && extral != 0) {
                str = originalStr.substring(0, 4) + " ";
                str += originalStr.substring(4, originalStr.length());
            }
            else {
                // Exactly four characters end here as "1234 ". For eight or more characters the
                // loops below overwrite this value.
                str = originalStr + " ";
            }
            // Takes count groups of four off the front, then appends what is left. "1234567890"
            // (count 2, extral 2) gives "1234 5678 " + "90".
            if (count > 1 && extral != 0)// 大于4位，不整除
            {
                String str1 = "";
                for (int i = 0; i < count; i++) {
                    str1 += originalStr.substring(0, 4) + " ";
                    originalStr = originalStr.substring(4, originalStr.length());
                }
                str = str1 + originalStr;
            }
            else if (count > 1 && extral == 0)// 大于4位，整除
            {
                String str2 = originalStr;
                originalStr = "";
                for (int i = 0; i < count; i++) {
                    originalStr += str2.substring(0, 4) + " ";
                    str2 = str2.substring(4, str2.length());
                }
                str = originalStr;
            }
        }
        return str;
    }

    /**
     * 获取银行卡种类
     */
    protected void onBankListResult(String response) {
        // Runs only when CommonUtils.checkResponse accepts the body. A parse error, missing body
        // or empty bank list calls sendTimeoutMessage and leaves the current bankList and spinner
        // as they were.
        if (CommonUtils.checkResponse(this, response)) {
            BankBean bankBean = null;
            try {
                bankBean = new Gson().fromJson(response, BankBean.class);
            }
            catch (Exception e) {
                sendTimeoutMessage();
                Logger.logError("OpenAccountActivity1", e.getMessage());
                Logger.logError("OpenAccountActivity1", "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            if (bankBean != null && bankBean.body != null && bankBean.body.bank != null && !bankBean.body.bank.isEmpty()) {
                bankList = bankBean.body.bank;
                fillBankSpinner();
            }
            else {
                sendTimeoutMessage();
                return;
            }
        }
    }

    /**
     * 处理发送短信验证码的结果
     */
    protected void onSmsSentResult(String response) {
        if (CommonUtils.checkResponse(this, response)) {
            MobileSendBean mobileSendBean = null;
            try {
                mobileSendBean = new Gson().fromJson(response, MobileSendBean.class);
            }
            catch (Exception e) {
                sendTimeoutMessage();
                Logger.logError("OpenAccountActivity1", "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            // On resp_code "0" the 120-second countdown starts and a confirmation dialog is shown.
            // Any other code shows the server's resp_msg, and a missing status calls
            // sendTimeoutMessage.
            if (mobileSendBean != null && mobileSendBean.status != null) {
                String respCode = mobileSendBean.status.resp_code;
                // 验证码发送成功则开始倒计时
                if ("0".equals(mobileSendBean.status.resp_code)) {
                    countdownTimer.start();
                    promptDialog = new MessageDialog(this, "温馨提示", "验证码已发送", "确定", new OpenAccountSubmitClickListener(this));
                }
                else {
                    promptDialog = new MessageDialog(this, "温馨提示", mobileSendBean.status.resp_msg, "确定", new OpenAccountNextClickListener(
                            this));
                }
            }
            else {
                sendTimeoutMessage();
                return;
            }
        }
    }

    /**
     * 处理短信验证码校验结果，校验通过后提交开户
     */
    protected void onAuthCodeResult(String response) {
        if (CommonUtils.checkResponse(this, response)) {
            GetAuthCodeBean getAuthCodeBean = null;
            try {
                getAuthCodeBean = new Gson().fromJson(response, GetAuthCodeBean.class);
            }
            catch (Exception e) {
                sendTimeoutMessage();
                Logger.logError("OpenAccountActivity1", "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            if (getAuthCodeBean != null && getAuthCodeBean.body != null && !TextUtils.isEmpty(getAuthCodeBean.body.result)) {
                // result is read as "status&message". "0&..." goes straight to submitOpenAccount,
                // while "1&code expired" shows "code expired" in a dialog.
                String[] results = getAuthCodeBean.body.result.split("&");
                String statusStr = results[0];
                String messageStr = results[1];
                if (!"0".equals(statusStr)) {
                    promptDialog = new MessageDialog(this, "温馨提示", messageStr, "确定", new OpenAccountConfirmClickListener(this));
                }
                else {
                    submitOpenAccount();
                }
            }
            else {
                sendTimeoutMessage();
                return;
            }
        }
    }

    /**
     * 处理开户下单结果
     */
    protected void onOpenAccountResult(String response) {
        if (CommonUtils.checkResponse(this, response)) {
            OpenAccoBean openAccoBean = null;
            try {
                openAccoBean = new Gson().fromJson(response, OpenAccoBean.class);
            }
            catch (Exception e) {
                sendTimeoutMessage();
                Logger.logError("OpenAccountActivity1", "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            if (openAccoBean == null) {
                sendTimeoutMessage();
                return;
            }
            else {
                // Only the first xmlstrs entry is used, and an empty list does nothing more. For
                // openType "2" polling starts at once. Any other type opens the payment screen
                // with xmlStr, and polling resumes from onResume after a "0000" pay result.
                if (openAccoBean.body.xmlstrs.size() > 0) {
                    XmlStrDetail xmlStrDetail = openAccoBean.body.xmlstrs.get(0);
                    merOrderId = xmlStrDetail.merOrderId;// 全局保存订单号
                    if (!"2".equals(openType)) {
                        String xmlStr = xmlStrDetail.xmlStr;
                        PayUtils.startPayActivity(activity, xmlStr);
                    }
                    else {
                        queryOpenAccountResult();
                    }
                }
            }
        }
    }

    /**
     * 处理查询银联开户结果的响应
     */
    protected void onQueryResultResponse(String response) {
        // Every path that ends polling calls sendResetMessage: parse error, missing body, success,
        // giving up, or a rejected response. This balances the sendExitMessage of the first query.
        if (CommonUtils.checkResponse(this, response)) {
            QueryChinaPayBean queryChinaPayBean = null;
            try {
                queryChinaPayBean = new Gson().fromJson(response, QueryChinaPayBean.class);
            }
            catch (Exception e) {
                sendResetMessage();
                sendTimeoutMessage();
                Logger.logError("OpenAccountActivity1", "Gson解析数据时发生异常");
                e.printStackTrace();
                return;
            }
            if (queryChinaPayBean == null || queryChinaPayBean.body == null) {
                sendResetMessage();
                sendTimeoutMessage();
                return;
            }
            else {
                chinaPayDetails = queryChinaPayBean.body.creditpaymentss;
                // A non-empty list ends polling and opens step two with the first entry, the
                // chosen sex and the phone number.
                if (chinaPayDetails.size() > 0) {
                    sendResetMessage();
                    ActivityLauncher.openOpenAccountStep2(OpenAccountBankActivity.this, chinaPayDetails.get(0), sex, phoneEdit
                            .getText().toString());
                    retryCount = 0;
                }
                else {
                    // An empty list polls again by calling queryOpenAccountResult from inside this
                    // handler, so retries nest on the same call stack. Once retryCount reaches
                    // 1000 (1001 queries in all) it shows a busy message and resets the counter.
                    if (retryCount < 1000) {
                        retryCount++;
                        queryOpenAccountResult();
                    }
                    else {
                        sendResetMessage();
                        retryCount = 0;
                        errorDialog = new MessageDialog(this, "温馨提示", "系统忙，请稍后再试", "确定");
                    }
                }
            }
        }
        else {
            sendResetMessage();
        }
    }

    /**
     * 获取银行卡列表
     */
    protected void loadBankList() {
        // sendExitMessage and sendResetMessage bracket the request. The request itself runs
        // synchronously inside this method.
        sendExitMessage();
        try {
            // No parameters are sent. Any exception is reported, and the closing sendResetMessage
            // still runs.
            String urlString = CommonUtils.buildSignedUrl("https://app.example/ydapp/client-method/queryBank1.json", null,
                    CommonUtils.getAppVersionName(this));
            Logger.logDebug("OpenAccountActivity1", "开户：开户银行列表接口：" + urlString);
            String response = HttpUtil.request(this, urlString, "post");
            Logger.logDebug("OpenAccountActivity1", "开户：开户银行列表json：" + response);
            onBankListResult(response);
        }
        catch (Exception e) {
            ErrorReporter.report(e);
        }
        sendResetMessage();
    }

    /**
     * 将银行列表填充到Spinner
     */
    protected void fillBankSpinner() {
        // Names are added in bankList order, so a spinner position equals the bankList index that
        // submitOpenAccount reads. A null list still gets the empty adapter, but no selection
        // listener.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (bankList != null) {
            for (BankDetailBean bankDetailBean : bankList) {
                adapter.add(bankDetailBean.bankname);
            }
            bankSpinner.setAdapter(adapter);
            bankSpinner.setOnItemSelectedListener(new BankSpinnerListener(this));
        }
        else {
            bankSpinner.setAdapter(adapter);
        }
    }

    /**
     * 请求服务端发送短信验证码
     */
    protected void requestSmsCode() {
        sendExitMessage();
        try {
            Map<String, String> params = new HashMap<String, String>();
            // Only the phone number is sent. onSmsSentResult decides between countdown and error
            // dialog before sendResetMessage runs.
            params.put("telephone", phoneEdit.getText().toString());
            String urlString = CommonUtils.buildSortedQuery("https://app.example/ydapp/client-method/sendMessage.json", params,
                    CommonUtils.getAppVersionName(this));
            String response = HttpUtil.request(this, urlString, "post");
            Logger.logDebug("OpenAccountActivity1", "获取短信验证码接口：" + urlString);
            Logger.logDebug("OpenAccountActivity1", "获取短信验证码接口json：" + response);
            onSmsSentResult(response);
        }
        catch (Exception e) {
            ErrorReporter.report(e);
        }
        sendResetMessage();
    }

    // 请求验证短信验证码
    protected void verifySmsCode() {
        sendExitMessage();
        try {
            // Sends the phone and the typed code. On a "0" status onAuthCodeResult calls
            // submitOpenAccount, so the order request and its own exit/reset pair run nested
            // inside this call.
            Map<String, String> params = new HashMap<String, String>();
            params.put("telephone", phoneEdit.getText().toString());
            params.put("verifyCode", verifyCodeEdit.getText().toString());
            String urlString = CommonUtils.buildSortedQuery("https://app.example/ydapp/client-method/verifyMessage.json", params,
                    CommonUtils.getAppVersionName(this));
            Logger.logDebug("OpenAccountActivity1", "开户：短信校验接口: " + urlString);
            String response = HttpUtil.request(this, urlString, "post");
            Logger.logDebug("OpenAccountActivity1", "开户：短信校验接口json：" + response);
            onAuthCodeResult(response);
        }
        catch (Exception e) {
            ErrorReporter.report(e);
        }
        sendResetMessage();
    }

    /**
     * Places the opening order from the form and the spinner's bank. The selected position must be
     * a valid bankList index: with nothing selected it is -1, bankList.get throws, and the catch
     * reports it without posting.
     */
    protected void submitOpenAccount() {
        sendExitMessage();
        try {
            Map<String, String> params = new HashMap<String, String>();
            // The card number is sent without its display spaces. identitytype "0" and the empty
            // email and busintype are fixed values.
            params.put("bankacco", cardNumberEdit.getText().toString().replace(" ", "").trim());
            params.put("customerappellation", realNameEdit.getText().toString());
            params.put("identitytype", "0");
            params.put("identityno", idNumberEdit.getText().toString());
            int selectedItem = bankSpinner.getSelectedItemPosition();
            // bankSerial and bankName are stored in fields as well as sent.
            bankSerial = bankList.get(selectedItem).bankserial;
            bankName = bankList.get(selectedItem).bankname;
            params.put("bankserial", bankSerial);
            params.put("bankname", bankName);
            params.put("sex", sex);
            params.put("mobile", phoneEdit.getText().toString());
            params.put("email", "");
            params.put("busintype", "");
            String urlString = CommonUtils.buildSignedUrl("https://app.example/ydapp/client-method/chinapayOpenacco.json", params,
                    CommonUtils.getAppVersionName(this));
            String url = "https://app.example/ydapp/client-method/chinapayOpenacco.json";
            // The params plus the common ones from addCommonParams are posted as form content
            // through NetUtil.postForString. The other requests here go through HttpUtil.request
            // with a built URL instead.
            Map<String, String> content = CommonUtils.addCommonParams(url, params, CommonUtils.getAppVersionName(this));
            String response = NetUtil.postForString(url, content);
            Logger.logDebug("OpenAccountActivity1", "开户：2.30银联开户下单接口 :" + urlString);
            Logger.logDebug("OpenAccountActivity1", "开户：2.30银联开户下单接口 json：" + response);
            onOpenAccountResult(response);
        }
        catch (Exception e) {
            ErrorReporter.report(e);
        }
        sendResetMessage();
    }

    // 查询开户结果信息，仅首次查询时调用sendExitMessage
    protected void queryOpenAccountResult() {
        if (retryCount == 0) {
            sendExitMessage();
        }
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("merOrderId", merOrderId);
            String urlString = CommonUtils.buildSignedUrl("https://app.example/ydapp/client-method/queryChinaPay.json", params,
                    CommonUtils.getAppVersionName(this));
            Logger.logDebug("OpenAccountActivity1", "开户：2.31查询银联开户结果信息接口 ：" + urlString);
            String response = HttpUtil.request(this, urlString, "post");
            Logger.logDebug("OpenAccountActivity1", "2.31查询银联开户结果信息接口 json：" + response);
            onQueryResultResponse(response);
        }
        catch (Exception e) {
            // No sendResetMessage follows a successful request here. onQueryResultResponse sends
            // it when polling ends, and this catch sends it when the request throws.
            ErrorReporter.report(e);
            sendResetMessage();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Checks the last result from Utils.getPayResult before super.onResume. Only "0000" starts
        // queryOpenAccountResult; any other code or an empty result is ignored.
        String resultStatus = PayUtils.parseRespCode(Utils.getPayResult());
        if (!TextUtils.isEmpty(resultStatus)) {
            if ("0000".equals(resultStatus)) {
                // 如果支付成功，则查询服务端结果
                queryOpenAccountResult();
            }
        }
        super.onResume();
    }
}
