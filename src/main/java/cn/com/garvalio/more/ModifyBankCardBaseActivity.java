/*
 * Confirms bank card details read from the launching Intent and carries them through two server
 * steps. A tap on submit opens a password dialog, but only while the agreement box is ticked.
 * Confirming a non-empty password posts an open-account order, and parseOpenAccoResult starts the
 * payment screen with the first returned XML string and keeps its merOrderId. When the activity
 * later resumes with a success code in the payment result, payWithBankCard posts the card settings
 * with the same password and closes with RESULT_OK once the reply is accepted. The separate
 * listener classes hold this activity and act on its passwordDialog, passwordInput and
 * messageDialog fields.
 */
package cn.com.garvalio.more;

import android.app.Dialog;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.OpenAccoBean;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.NetUtil;
import cn.com.garvalio.util.PayUtils;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.google.gson.Gson;
import com.hxcr.chinapay.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class ModifyBankCardBaseActivity extends BaseActivity {
	protected ImageButton backButton;
	protected TextView titleView;
	protected TextView userNameView;
	protected RelativeLayout headerLayout;
	protected TextView selectedBankView;
	protected Button submitButton;
	// 会话银行信息
	protected String bankName;// 银行名称
	protected String bankAccount;// 银行账户
	protected String identityType;// 证件类型
	protected String identityNo;// 证件号码
	protected String bankSerial;// 银行流水号;
	protected String capitalMode;// 交易方式
	protected String tradeAccount;// 交易账号
	protected LinearLayout contentLayout;
	// 跳转的银联流水号
	protected String merOrderId;
	// 交易密码
	protected String password = "";
	// 交易密码对话框
	protected Dialog passwordDialog;
	protected EditText passwordInput;
	protected ImageView agreeCheckIcon;
	protected MessageDialog messageDialog;
	/**
	 * Starts true, so submit goes straight to the password dialog until the agreement icon is
	 * tapped; each tap on that icon flips this flag and swaps the icon drawable to match.
	 */
	protected boolean agreeChecked = true;
	protected TextView bankNameView;
	protected TextView bankAccountView;
	protected TextView agreementLink;
	protected ImageView agreeCheckbox;

	/**
	 * The views must be bound before this runs. Any extra missing from the Intent reads as null
	 * and is later put into the request maps as a null value.
	 */
	protected void initView() {
		titleView.setText("确认银行信息");
		userNameView.setText(UserSession.getCustomerTitle());
		// setFlags replaces all of the paint's flags with the underline flag alone, which is why
		// anti-aliasing is switched back on in the next step.
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementLink.getPaint().setAntiAlias(true);
		bankAccount = getIntent().getStringExtra("bankacco");
		bankName = getIntent().getStringExtra("bankname");
		identityType = getIntent().getStringExtra("identitytype");
		identityNo = getIntent().getStringExtra("identityno");
		bankSerial = getIntent().getStringExtra("bankserial");
		capitalMode = getIntent().getStringExtra("capitalmode");
		tradeAccount = getIntent().getStringExtra("tradeacco");
		bankNameView.setText(bankName);
		bankAccountView.setText(bankAccount);
	}

	/**
	 * Picks the action from the tapped view's id; ids not listed fall through and do nothing.
	 */
	protected void handleClick(View v) {
		switch (v.getId()) {
		case R.id.rl_title_right:
			// ModifyBankCardQuitClickListener dismisses whatever messageDialog holds, so messageDialog
			// must hold this dialog when quit is clicked.
			messageDialog = new MessageDialog(ModifyBankCardBaseActivity.this,
					"是否需要安全退出？", new ModifyBankCardQuitClickListener(
							ModifyBankCardBaseActivity.this), null);
			break;
		case R.id.iv_modify_select:// 同意协议
			if (agreeChecked) {
				agreeCheckbox.setBackgroundResource(R.drawable.btn_unselect);
				agreeChecked = false;
			} else {
				agreeCheckbox.setBackgroundResource(R.drawable.btn_select);
				agreeChecked = true;
			}
			break;
		case R.id.tv_modify_tips:// 查看交易协议
			ActivityLauncher
					.openElectronicTradeAgreement(activity);
			break;
		case R.id.btn_personal_center_modify_bankcard:// 弹出密码框
			// Example: with agreeChecked false only a notice dialog is shown and no password is
			// asked; with it true the password dialog opens.
			if (!agreeChecked) {
				messageDialog = new MessageDialog(ModifyBankCardBaseActivity.this,
						"温馨提示", "请阅读并同意《示例资管电子交易协议》", "确定", null);
			} else {
				showPasswordDialog();
			}
			break;
		case R.id.layout_bottom:// 客服拨打电话
			// Takes the text between the first and second colon of the label, e.g. "a:b" gives "b"
			// and "a:b:c" also gives "b"; the label must contain a colon or index 1 throws.
			String phone = selectedBankView.getText().toString().split(":")[1];
			MessageDialog dialog = new MessageDialog(
					ModifyBankCardBaseActivity.this);
			DialUtil.showDialConfirm(dialog, phone,
					ModifyBankCardBaseActivity.this);
			break;
		case R.id.btn_title_left:
			finish();
			break;
		}
	}

	/**
	 * Works only when CommonUtils.checkResponse accepts the reply. A Gson failure or a null result
	 * goes to sendTimeoutMessage; an empty xmlstrs list does nothing and leaves merOrderId as it
	 * was; only the first entry is ever used.
	 */
	protected void parseOpenAccoResult(String json) {
		if (CommonUtils
				.checkResponse(ModifyBankCardBaseActivity.this, json)) {
			OpenAccoBean data = null;
			try {
				Gson gson = new Gson();
				data = gson.fromJson(json, OpenAccoBean.class);
			} catch (Exception e) {
				sendTimeoutMessage();
				Logger.logError("PersonalCenterModifyBankCardActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}

			if (data == null) {
				sendTimeoutMessage();
			} else {
				if (data.body.xmlstrs.size() > 0) {
					OpenAccoBean.XmlStrDetail detail = data.body.xmlstrs.get(0);
					String xmlString = detail.xmlStr;
					PayUtils.startPayActivity(
							activity, xmlString);
					merOrderId = detail.merOrderId;
				}
			}
		}
	}

	/**
	 * An accepted reply ends this screen with RESULT_OK; a rejected one leaves it open with only
	 * what checkResponse itself does.
	 */
	protected void handleDeductResult(String json) {
		if (CommonUtils
				.checkResponse(ModifyBankCardBaseActivity.this, json)) {
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * Runs the request synchronously on the calling thread, between sendExitMessage and
	 * sendResetMessage; because the catch takes every Exception, the reset is sent after success
	 * and failure alike.
	 */
	protected void submitOpenAccount() {
		sendExitMessage();
		try {
			Map<String, String> parameterMap = new HashMap<String, String>();
			// If any of these session getters returned null, toString would throw inside the try,
			// so the error is reported and no request is sent.
			parameterMap.put("customerappellation", UserSession
					.getCustomerAppellation().toString());
			parameterMap.put("bankacco", bankAccount);
			parameterMap.put("bankname", bankName);
			parameterMap.put("identitytype", identityType);
			parameterMap.put("identityno", identityNo);
			parameterMap.put("bankserial", bankSerial);
			parameterMap.put("sex", UserSession.getSex().toString());
			parameterMap.put("mobile", UserSession.getTelephone().toString());
			parameterMap.put("email", "");
			parameterMap.put("busintype", "SIGNCONTRACT");
			// This url is built from the same map only for the debug log below; the posted body
			// comes from addCommonParams.
			String url = CommonUtils
					.buildSignedUrl(
							"https://app.trading.example/ydapp/client-method/chinapayOpenacco.json",
							parameterMap, CommonUtils
									.getAppVersionName(ModifyBankCardBaseActivity.this));

			String json = NetUtil
					.postForString(
							"https://app.trading.example/ydapp/client-method/chinapayOpenacco.json",
							CommonUtils
									.addCommonParams(
											"https://app.trading.example/ydapp/client-method/chinapayOpenacco.json",
											parameterMap,
											CommonUtils
													.getAppVersionName(ModifyBankCardBaseActivity.this)));
			Logger.logDebug("PersonalCenterModifyBankCardActivity", "开户：2.30银联开户下单接口 :" + url);
			Logger.logDebug("PersonalCenterModifyBankCardActivity", "开户：2.30银联开户下单接口 json：" + json);
			parseOpenAccoResult(json);// 解析Json
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		// 解除阻塞界面
		sendResetMessage();
	}

	/**
	 * Builds a new dialog on each call and overwrites passwordDialog and passwordInput; the
	 * confirm, cancel and Done-key listeners read those fields, so they always act on the latest
	 * dialog.
	 */
	protected void showPasswordDialog() {
		passwordDialog = new Dialog(ModifyBankCardBaseActivity.this,
				R.style.dialog);
		passwordDialog.setContentView(R.layout.view_alert_dialog_input);
		passwordDialog.setCancelable(true);
		passwordDialog.show();
		TextView titleView = (TextView) passwordDialog
				.findViewById(R.id.tv_dialog_input_name);
		TextView contentView = (TextView) passwordDialog
				.findViewById(R.id.tv_dialog_input_tips);
		TextView confirmButton = (TextView) passwordDialog
				.findViewById(R.id.tv_dialog_input_sure);
		TextView cancelButton = (TextView) passwordDialog
				.findViewById(R.id.tv_dialog_input_cancle);
		passwordInput = (EditText) passwordDialog
				.findViewById(R.id.et_dialog_input);
		passwordInput
				.setOnEditorActionListener(new ModifyBankCardEditorActionListener(
						ModifyBankCardBaseActivity.this));
		titleView.setText("温馨提示");
		contentView.setText("请输入基金交易密码");
		passwordInput.setHint("密码");
		confirmButton
				.setOnClickListener(new ModifyBankCardConfirmClickListener(
						ModifyBankCardBaseActivity.this));
		cancelButton
				.setOnClickListener(new ModifyBankCardCancelClickListener(
						ModifyBankCardBaseActivity.this));
	}

	/**
	 * Trims the input, so spaces alone count as empty: the dialog stays open and a toast asks
	 * again. A non-empty password stays in the field for payWithBankCard, then the dialog closes
	 * and the open-account request runs.
	 */
	protected void confirmPassword() {
		password = passwordInput.getText().toString().trim();
		if (!TextUtils.isEmpty(password)) {
			passwordDialog.dismiss();
			submitOpenAccount();
		} else {
			showToast("请输入密码");
		}
	}

	/**
	 * Sends the trade account, bank serial and capital mode taken in initView together with the
	 * password kept by confirmPassword, with the same bracketing and error handling as
	 * submitOpenAccount.
	 */
	protected void payWithBankCard() {
		sendExitMessage();
		try {
			Map<String, String> parameterMap = new HashMap<String, String>();
			parameterMap.put("tradeacco", tradeAccount);
			parameterMap.put("bankserial", bankSerial);
			parameterMap.put("capitalmode", capitalMode);
			parameterMap.put("tradepassword", password);

			// the request carries the trade password, so it is not logged
			Logger.logDebug("PersonalCenterModifyBankCardActivity", "2.40 开通银行卡代扣：");

			String json = NetUtil
					.postForString(
							"https://app.trading.example/ydapp/client-method/updateDetailcapital.json",
							CommonUtils
									.addCommonParams(
											"https://app.trading.example/ydapp/client-method/updateDetailcapital.json",
											parameterMap,
											CommonUtils
													.getAppVersionName(ModifyBankCardBaseActivity.this)));
			Logger.logDebug("PersonalCenterModifyBankCardActivity", "2.40 开通银行卡代扣json：" + json);
			handleDeductResult(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		// 解除阻塞界面
		sendResetMessage();
	}

	@Override
	protected void onResume() {
		// Checked on every resume, before super.onResume: only the code "0000" runs
		// payWithBankCard, while an empty or any other code does nothing.
		String resultCode = PayUtils.parseRespCode(Utils.getPayResult());

		if (!TextUtils.isEmpty(resultCode) && "0000".equals(resultCode)) // 支付成功
		{
			payWithBankCard();
		}
		super.onResume();
	}

}
