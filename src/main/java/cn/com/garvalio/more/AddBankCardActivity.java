/*
 * Lets the user add a bank card: it loads banks into a spinner, checks the card number, agreement
 * box, reserved phone and SMS code, then places a bank-payment account-opening order and, once the
 * payment result is found, opens a trade account. Each network step builds a parameter map, gets
 * the JSON back as a string and hands it to a matching handle...Response method, which either
 * calls the next step or shows a MessageDialog. The selected bank's verifyType steers the path:
 * "3" skips the SMS steps, "2" polls the payment result at once, and any other value launches the
 * payment screen and polls from onResume.
 */
package cn.com.garvalio.more;

import android.app.Activity;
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
import cn.com.garvalio.bean.GetAuthCodeBean;
import cn.com.garvalio.bean.MobileSendBean;
import cn.com.garvalio.bean.OpenAccoBean;
import cn.com.garvalio.bean.OpenTradeAccoBean;
import cn.com.garvalio.bean.QueryChinaPayBean;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.NetUtil;
import cn.com.garvalio.util.PayUtils;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.util.Validator;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;
import com.hxcr.chinapay.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddBankCardActivity extends BaseActivity {

	/**
	 * Package-visible so BankSpinnerListener logs under the same tag.
	 */
	static final String TAG = "PersonalCenterAddBankCardActivity";

	protected ImageButton backButton;

	protected TextView titleView;

	protected TextView userNameView;

	protected ImageView headerImage;

	protected RelativeLayout rootLayout;

	protected TextView infoView;

	protected LinearLayout bottomLayout;

	protected Button submitButton;

	protected EditText bankCardInput;

	protected Spinner bankSpinner;

	protected ImageView agreeImage;

	protected TextView agreementLink;

	protected LinearLayout smsLayout;

	protected EditText phoneInput;

	protected EditText verifyCodeInput;

	protected Button getCodeButton;

	protected ArrayList<String> bankNames = new ArrayList<String>();

	// 银行列表
	protected ArrayList<BankBean.BankDetailBean> bankDetails = new ArrayList<BankBean.BankDetailBean>();

	/**
	 * Holds the latest validation or error dialog; each failed check replaces it.
	 */
	protected MessageDialog errorDialog;

	/**
	 * Taken from the first xmlstrs entry of the account-opening response and sent by every
	 * queryChinaPayResult poll.
	 */
	protected String merOrderId;

	/**
	 * SafeExitClickListener dismisses this dialog before logging out, so it must hold the exit
	 * confirmation when that listener fires.
	 */
	protected MessageDialog confirmDialog;

	/**
	 * Counts empty payment-result polls; 0 marks the first poll, the only one that sends
	 * sendExitMessage, and it is reset to 0 on success or when polling gives up.
	 */
	protected int retryCount = 0;

	/**
	 * Replaced by each poll's list; only its first entry is forwarded to submitTradeAccount.
	 */
	protected ArrayList<QueryChinaPayBean.ChinaPayDetail> chinaPayDetails = new ArrayList<QueryChinaPayBean.ChinaPayDetail>();

	/**
	 * Starts true, so submit passes the agreement check until the box is tapped off.
	 */
	protected boolean agreeChecked = true;

	/**
	 * Package-private so BankSpinnerListener can overwrite it with the chosen bank's type; until a
	 * bank is selected, "1" routes submit through the SMS checks.
	 */
	String verifyType = "1";

	/**
	 * Started only after an SMS send returns resp_code "0".
	 */
	private SmsCountDownTimer countDownTimer;

	/**
	 * Checks the phone field only, not the code: blank after trimming, or untrimmed text rejected
	 * by Validator.isValidMobile, gives false with errorDialog set.
	 */
	private boolean validateInputs() {
		boolean valid = true;
		if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
			errorDialog = new MessageDialog(this, "温馨提示", "请输入您在银行预留手机号", "确定", null);
			valid = false;
		} else if (!Validator.isValidMobile(phoneInput.getText().toString())) {
			errorDialog = new MessageDialog(this, "温馨提示", "请输入正确的手机号码", "确定", null);
			valid = false;
		}
		return valid;
	}

	protected void initViews() {
		titleView.setText("增加银行卡");
		userNameView.setText(UserSession.getCustomerTitle());
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementLink.getPaint().setAntiAlias(true);
		// The bank list is fetched only when the inherited autoLockEnabled is true; otherwise
		// bankDetails stays as initialised.
		if (autoLockEnabled) {
			requestBankList();
		}
		// Created once here with 120000 and 1000, reused for every later start.
		countDownTimer = new SmsCountDownTimer(this, 120000, 1000);
	}

	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_left: // 返回
			finish();
			break;
		case R.id.bt_personal_center_add_bankcard_check: // 获取短信验证码
			// The card number is checked before the phone, so an empty card hides any phone error.
			if (TextUtils.isEmpty(bankCardInput.getText().toString())) {
				errorDialog = new MessageDialog(this, "温馨提示", "请输入银行卡号", "确定", null);
			} else {
				if (validateInputs()) {
					requestSmsCode();
				}
			}
			break;
		case R.id.layout_bottom: // 客服电话
			// The number is the text between the first and second colon, e.g. "Service:12345"
			// gives "12345".
			String[] array = infoView.getText().toString().split(":");
			String phone = array[1];
			DialUtil.showDialConfirm(new MessageDialog(this), phone, this);
			break;
		case R.id.iv_add_select: // 勾选框
			// 按钮改变勾选状态
			if (agreeChecked) {
				agreeImage.setBackgroundResource(R.drawable.btn_unselect);
				agreeChecked = false;
			} else {
				agreeImage.setBackgroundResource(R.drawable.btn_select);
				agreeChecked = true;
			}
			break;
		case R.id.tv_add_tips: // 打开协议
			ActivityLauncher.openElectronicTradeAgreement(activity);
			break;
		case R.id.btn_personal_center_add_bankcard: // 提交开户

			// Checks run in order: card number, agreement, then the verifyType branch.
			if (TextUtils.isEmpty(bankCardInput.getText().toString())) {
				errorDialog = new MessageDialog(this, "温馨提示", "请输入银行卡号", "确定", null);
			} else {
				if (!agreeChecked) {
					errorDialog = new MessageDialog(this, "温馨提示", "请阅读并同意《示例公司电子交易协议》", "确定", null);
				} else {
					// Type "3" skips phone and code checks; submitOpenAccount then takes the
					// mobile from UserSession instead of the input.
					if (verifyType.equals("3")) {
						submitOpenAccount();
					} else {
						if (validateInputs()) {
							// Only non-emptiness is checked locally; the code itself is checked by
							// verifySmsCode on the server.
							if (TextUtils.isEmpty(verifyCodeInput.getText().toString())) {
								errorDialog = new MessageDialog(this, "温馨提示", "请输入验证码", "确定", null);
							} else {
								verifySmsCode();
							}
						}
					}
				}
			}
			break;
		case R.id.rl_title_right: // 安全退出
			confirmDialog = new MessageDialog(this, "是否需要安全退出？", new SafeExitClickListener(this), null);
			break;
		}
	}

	/**
	 * Copies twelve fields of the found payment record into the trade-account request, so a new
	 * field needs adding here as well.
	 */
	protected void submitTradeAccount(QueryChinaPayBean.ChinaPayDetail detail) {
		sendExitMessage();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("bankserial", detail.bankserial);
			params.put("yinliancdcard", detail.yinliancdcard);
			params.put("cpflag", detail.cpflag);
			params.put("custstat", detail.custstat);
			params.put("custcardstat", detail.custcardstat);
			params.put("identityno", detail.identityno);
			params.put("customerappellation", detail.customerappellation);
			params.put("detailcapitalmode", detail.detailcapitalmode);
			params.put("identity_type", detail.identity_type);
			params.put("bankacco", detail.bankacco);
			params.put("bankname", detail.bankname);
			params.put("capitalmode", detail.capitalmode);

			String openTradeAcco = CommonUtils.buildSignedUrl("https://api.service.example/ydapp/client-method/openTradeacco.json", params,
					CommonUtils.getAppVersionName(this));
			Logger.logDebug(TAG, "2.36增开交易账号：" + openTradeAcco);
			String json = HttpUtil.request(this, openTradeAcco, "post");
			Logger.logDebug(TAG, "2.36增开交易账号json：" + json);

			handleOpenTradeAccoResponse(json);

		} catch (final Exception e) {
			ErrorReporter.report(e);
		}
		// Runs after both a handled response and a reported exception, balancing the
		// sendExitMessage above.
		sendResetMessage();
	}

	/**
	 * Parse failure, a null at any level or an empty bank list all send sendTimeoutMessage and
	 * keep the previous bankDetails.
	 */
	protected void handleBankListResponse(String response) {
		if (CommonUtils.checkResponse(this, response)) {
			BankBean bank;
			try {
				bank = new Gson().fromJson(response, BankBean.class);
			} catch (Exception e) {
				sendTimeoutMessage();
				Logger.logError(TAG, "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (bank == null || bank.body == null || bank.body.bank == null || bank.body.bank.isEmpty()) {
				sendTimeoutMessage();
			} else {
				// Spinner positions index straight into this list, since populateBankSpinner adds
				// names in the same order.
				bankDetails = bank.body.bank;
				populateBankSpinner();
			}
		}
	}

	protected void handleOpenAccoResponse(String responseString) {
		if (CommonUtils.checkResponse(this, responseString)) {
			OpenAccoBean bean;
			try {
				Gson gson = new Gson();
				bean = gson.fromJson(responseString, OpenAccoBean.class);
			} catch (Exception e) {
				sendTimeoutMessage();
				Logger.logError(TAG, "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (bean == null) {
				sendTimeoutMessage();
			} else {
				// Only the first entry is used; an empty list ends the flow with no dialog.
				if (bean.body.xmlstrs.size() > 0) {
					OpenAccoBean.XmlStrDetail detail = bean.body.xmlstrs.get(0);
					merOrderId = detail.merOrderId;
					// Any type but "2" opens the payment screen with xmlStr and polls later from
					// onResume; "2" polls now.
					if (!"2".equals(verifyType)) {
						String xmlStr = detail.xmlStr;
						PayUtils.startPayActivity(activity, xmlStr);
					} else {
						queryChinaPayResult();
					}
				}
			}
		}
	}

	/**
	 * Ends one poll: a record found goes on to the trade account, an empty list polls again, and
	 * every terminal path sends sendResetMessage.
	 */
	protected void handleQueryChinaPayResponse(String response) {
		if (CommonUtils.checkResponse(this, response)) {
			QueryChinaPayBean bean;
			try {
				Gson gson = new Gson();
				bean = gson.fromJson(response, QueryChinaPayBean.class);
			} catch (Exception e) {
				sendResetMessage();
				sendTimeoutMessage();
				Logger.logError(TAG, "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (bean == null || bean.body == null) {
				sendResetMessage();
				sendTimeoutMessage();
			} else {
				chinaPayDetails = bean.body.creditpaymentss;
				if (chinaPayDetails.size() > 0) {
					// Reset before submitTradeAccount, which sends its own exit and reset pair.
					sendResetMessage();
					retryCount = 0;
					submitTradeAccount(chinaPayDetails.get(0));

				} else {
					// Each empty result calls queryChinaPayResult, which calls back here directly:
					// counts 0 to 1000 give 1001 queries before the busy dialog.
					if (retryCount < 1000) {
						retryCount++;
						queryChinaPayResult();
					} else {
						sendResetMessage();
						// 弹窗，系统忙
						retryCount = 0;
						errorDialog = new MessageDialog(this, "温馨提示", "系统忙，请稍后再试", "确定");
					}
				}
			}
		} else {
			// A rejected response stops polling with only the reset.
			sendResetMessage();
		}
	}

	protected void handleOpenTradeAccoResponse(String response) {
		if (CommonUtils.checkResponse(this, response)) {
			OpenTradeAccoBean bean;
			try {
				Gson gson = new Gson();
				bean = gson.fromJson(response, OpenTradeAccoBean.class);
			} catch (Exception e) {
				sendTimeoutMessage();
				Logger.logError(TAG, "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (bean == null) {
				sendTimeoutMessage();
			} else {
				// Any parsed body counts as success; its fields are not read before finishing with
				// RESULT_OK.
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
	}

	protected void handleMobileSendResponse(String responseString) {
		if (CommonUtils.checkResponse(this, responseString)) {
			MobileSendBean bean;
			try {
				Gson gson = new Gson();
				bean = gson.fromJson(responseString, MobileSendBean.class);
			} catch (Exception e) {
				sendTimeoutMessage();
				Logger.logError(TAG, "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (bean == null || bean.status == null) {
				sendTimeoutMessage();
			} else {
				String resp_code = bean.status.resp_code;
				// Only resp_code "0" starts the countdown; other codes show the server's resp_msg
				// with a cancel listener.
				if ("0".equals(bean.status.resp_code)) {
					countDownTimer.start();
					confirmDialog = new MessageDialog(this, "温馨提示", "验证码已发送", "确定", new AddBankCardConfirmClickListener(this));
				} else {
					confirmDialog = new MessageDialog(this, "温馨提示", bean.status.resp_msg, "确定", new AddBankCardCancelClickListener(this));
				}
			}
		}
	}

	protected void handleAuthCodeResponse(String responseString) {
		if (CommonUtils.checkResponse(this, responseString)) {
			GetAuthCodeBean bean;
			try {
				Gson gson = new Gson();
				bean = gson.fromJson(responseString, GetAuthCodeBean.class);
			} catch (Exception e) {
				sendTimeoutMessage();
				Logger.logError(TAG, "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (bean == null || bean.body == null || TextUtils.isEmpty(bean.body.result)) {
				sendTimeoutMessage();
			} else {
				// The result is "code&message", e.g. "0&ok" gives "0" and goes on to
				// submitOpenAccount, while "1&bad" shows "bad" with a retry listener.
				String[] strArray = bean.body.result.split("&");
				String resultString = strArray[0];
				String msgString = strArray[1];
				if (!"0".equals(resultString)) {
					confirmDialog = new MessageDialog(this, "温馨提示", msgString, "确定", new AddBankCardRetryClickListener(this));
				} else {
					submitOpenAccount();
				}
			}
		}
	}

	protected void requestBankList() {
		sendExitMessage();
		try {
			Map<String, String> params = new HashMap<String, String>();
			// Same business type as busintype in submitOpenAccount.
			params.put("busitype", "OPENTRADEACCO");

			String bankListUrl = CommonUtils.buildSignedUrl("https://api.service.example/ydapp/client-method/queryBank1.json", params,
					CommonUtils.getAppVersionName(this));

			Logger.logDebug(TAG, "2.35增加银行卡银行列表接口：" + bankListUrl);
			String json = HttpUtil.request(this, bankListUrl, "post");
			Logger.logDebug(TAG, "2.35增加银行卡银行列表接口json：" + json);

			handleBankListResponse(json);

		} catch (final Exception e) {
			ErrorReporter.report(e);
		}
		sendResetMessage();
	}

	protected void populateBankSpinner() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The selection listener is attached only when a list exists, so verifyType changes only
		// after a bank list has loaded.
		if (bankDetails != null) {
			for (BankBean.BankDetailBean detail : bankDetails) {
				adapter.add(detail.bankname);
			}
			// 添加适配器
			bankSpinner.setAdapter(adapter);
			bankSpinner.setOnItemSelectedListener(new BankSpinnerListener(this));
		} else {
			bankSpinner.setAdapter(adapter);
		}
	}

	protected void submitOpenAccount() {
		sendExitMessage();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("bankacco", bankCardInput.getText().toString());
			params.put("customerappellation", UserSession.getCustomerAppellation().toString());
			// Identity type is always sent as "0".
			params.put("identitytype", "0");
			params.put("identityno", UserSession.getIdNo().toString());
			// The spinner position indexes bankDetails; it relies on the spinner being filled from
			// that same list.
			int selectedIndex = bankSpinner.getSelectedItemPosition();
			String bankserial = bankDetails.get(selectedIndex).bankserial;
			String bankname = bankDetails.get(selectedIndex).bankname;
			params.put("bankserial", bankserial);
			params.put("bankname", bankname);
			params.put("sex", UserSession.getSex().toString());

			// Matches the submit branch: type "3" has the SMS section hidden, so the session's
			// phone is used.
			if (!verifyType.isEmpty() && verifyType.equals("3")) {
				params.put("mobile", UserSession.getTelephone().toString());
			} else {
				params.put("mobile", phoneInput.getText().toString());
			}

			params.put("email", "");
			params.put("busintype", "OPENTRADEACCO");

			// This signed URL is only logged; the request below posts the parameters through
			// addCommonParams to the same endpoint.
			String url = CommonUtils.buildSignedUrl("https://api.service.example/ydapp/client-method/chinapayOpenacco.json", params, CommonUtils.getAppVersionName(this));

			Logger.logDebug(TAG, "开户：2.30银联开户下单接口 :" + url);
			String json = NetUtil.postForString("https://api.service.example/ydapp/client-method/chinapayOpenacco.json", CommonUtils.addCommonParams("https://api.service.example/ydapp/client-method/chinapayOpenacco.json", params, CommonUtils.getAppVersionName(this)));
			Logger.logDebug(TAG, "开户：2.30银联开户下单接口 json：" + json);

			handleOpenAccoResponse(json);
		} catch (final Exception e) {
			ErrorReporter.report(e);
		}
		sendResetMessage();
	}

	protected void queryChinaPayResult() {
		// Polls after the first keep the indicator from the first call, and no reset is sent here
		// on a normal return because handleQueryChinaPayResponse sends it.
		if (retryCount == 0) {
			sendExitMessage();
		}
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("merOrderId", merOrderId);

			String url = CommonUtils.buildSignedUrl("https://api.service.example/ydapp/client-method/queryChinaPay.json", params,
					CommonUtils.getAppVersionName(this));

			Logger.logDebug(TAG, "开户：2.31查询银联开户结果信息接口 ：" + url);
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug(TAG, "2.31查询银联开户结果信息接口 json：" + json);

			handleQueryChinaPayResponse(json);

		} catch (final Exception e) {
			ErrorReporter.report(e);
			// On failure the chain stops here, so the reset is sent at this point.
			sendResetMessage();
		}
	}

	protected void requestSmsCode() {
		sendExitMessage();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("telephone", phoneInput.getText().toString());

			// Built with buildSortedQuery rather than buildSignedUrl, as in verifySmsCode.
			String smsUrl = CommonUtils.buildSortedQuery("https://api.service.example/ydapp/client-method/sendMessage.json", params, CommonUtils.getAppVersionName(this));
			String json = HttpUtil.request(this, smsUrl, "post");
			Logger.logDebug(TAG, "获取短信验证码接口：" + smsUrl);
			Logger.logDebug(TAG, "获取短信验证码接口json：" + json);

			handleMobileSendResponse(json);

		} catch (final Exception e) {
			ErrorReporter.report(e);
		}
		sendResetMessage();
	}

	protected void verifySmsCode() {
		sendExitMessage();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("telephone", phoneInput.getText().toString());
			params.put("verifyCode", verifyCodeInput.getText().toString());

			String verifyMessageUrl = CommonUtils.buildSortedQuery("https://api.service.example/ydapp/client-method/verifyMessage.json", params, CommonUtils.getAppVersionName(this));

			String verifyMessageUrlJson = HttpUtil.request(this, verifyMessageUrl, "post");

			Logger.logDebug(TAG, "开户：短信校验接口: " + verifyMessageUrl);
			Logger.logDebug(TAG, "开户：短信校验接口json：" + verifyMessageUrlJson);

			handleAuthCodeResponse(verifyMessageUrlJson);

		} catch (final Exception e) {
			ErrorReporter.report(e);
		}
		sendResetMessage();
	}

	@Override
	protected void onResume() {
		// Returning from the payment screen with parsed code "0000" starts polling with the stored
		// merOrderId before the base resume runs.
		String paySuccess = PayUtils.parseRespCode(Utils.getPayResult());
		if (!TextUtils.isEmpty(paySuccess) && "0000".equals(paySuccess)) {
			queryChinaPayResult();
		}
		super.onResume();
	}
}
