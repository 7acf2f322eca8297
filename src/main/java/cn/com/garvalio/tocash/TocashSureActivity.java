/*
 * Confirms a redemption. initView shows the amount, bank and arrival time taken from the Intent
 * extras. Tapping confirm checks the login, then opens a password dialog; a non-empty password
 * closes the dialog and posts a signed redemption request. handleRedemptionResponse sends code 0
 * and unknown codes to the result page, and handles 101005 and 100002 with dialogs on this page.
 */
package cn.com.garvalio.tocash;

import android.app.Dialog;
import android.content.Intent;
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
import cn.com.garvalio.GlobalFlags;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.ApplysumBean;
import cn.com.garvalio.bean.ApplysumBean.FundTrade;
import cn.com.garvalio.bean.StatusBean;
import cn.com.garvalio.bean.ToCashBean.FundShare;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 赎回确认页面
 * 
 * 
 */
public class TocashSureActivity extends BaseActivity {

	protected ImageButton backButton;
	protected TextView titleView;
	protected TextView accountView;
	protected ImageView iconView;
	protected RelativeLayout headerLayout;
	protected LinearLayout contentLayout;
	protected ImageView bankLogoView;
	protected TextView bankView;
	protected TextView timeView;
	protected TextView amountView;
	protected Button confirmButton;
	protected TextView phoneView;

	/**
	 * Read from the "fundShare" extra. It supplies the bank icon, the next work date and the fund
	 * and account ids in the request.
	 */
	private FundShare fundShare = null;
	private String bankInfo;
	/**
	 * The amount string exactly as received. It is both formatted for display and sent as
	 * applysum.
	 */
	private String sum;
	/**
	 * Read from the extra key "toCashMehod", spelled as written. It chooses both the arrival text
	 * and the saleway value.
	 */
	private String toCashMethod;

	/**
	 * Defaults to 0.0 and is only forwarded to the result page on success.
	 */
	private double remainTotalSum;
	protected EditText passwordInput;
	protected Dialog passwordDialog;
	protected MessageDialog exitDialog;
	protected Dialog retryDialog;

	protected void initView() {
		titleView.setText("取现确认");
		accountView.setText(UserSession.getCustomerTitle());
		// initView dereferences this extra, so the Intent must carry a "fundShare" parcelable.
		fundShare = getIntent().getParcelableExtra("fundShare");
		bankInfo = getIntent().getStringExtra("bankNameAndAccount");
		sum = getIntent().getStringExtra("sum");
		toCashMethod = getIntent().getStringExtra("toCashMehod");
		remainTotalSum = getIntent().getDoubleExtra("remainTotalSum", 0.0d);
		amountView.setText(CommonUtils.formatMoney(sum) + "元");
		bankView.setText(bankInfo);
		CommonUtils.setBankIcon(fundShare.bankserial, bankLogoView);

		// Only this exact label shows the next work date; any other value, including null, shows
		// 实时到账.
		if ("普通取现（当天有收益）".equals(toCashMethod)) {
			timeView.setText(fundShare.nextWorkDate);
		} else {
			timeView.setText("实时到账");
		}
	}

	/**
	 * 点击事件处理
	 */
	protected void handleClick(View view) {
		switch (view.getId()) {
		case R.id.btn_title_left:
			finish();
			break;
		case R.id.rl_title_right:
			exitDialog = new MessageDialog(this, "是否需要安全退出？",
					new TocashSureExitListener(this), null);
			break;
		case R.id.btn_tocash_sure:
			// An expired login stops here, before the password dialog opens.
			if (checkLoginExpired()) {
				return;
			}
			showPasswordDialog();
			break;
		case R.id.layout_bottom:
			String phone = phoneView.getText().toString().split(":")[1];
			DialUtil.showDialConfirm(new MessageDialog(this), phone, this);
			break;
		default:
			break;
		}

	}

	/**
	 * 确认赎回
	 */
	protected void submitRedemption(String password) {
		sendExitMessage();
		try {
			Map<String, String> params = new HashMap<String, String>();
			// Only the exact real-time label sends "3". Every other value, including null, sends
			// "0".
			String saleway = "实时取现（当天无收益）".equals(toCashMethod) ? "3" : "0";
			params.put("saleway", saleway);
			params.put("fundcode", fundShare.fundcode);// 需要赎回的基金代码
			params.put("sharetype", fundShare.sharetype);// 份额类型
			params.put("fundacco", fundShare.fundacco);// 基金账号
			params.put("tradeacco", fundShare.tradeacco);// 交易账号
			params.put("applysum", sum);// 赎回的份额
			params.put("tradepassword", password);// 交易密码
			params.put("identity_type", UserSession.getIdType());// 证件类别
			params.put("identityno", UserSession.getIdNo());// 证件号码
			String url = CommonUtils.buildSignedUrl(
					"https://mobile.example/ydapp/client-method/redemption.json",
					params, CommonUtils.getAppVersionName(this));
			// 请求地址含交易密码，不写入日志
			Logger.logDebug("TocashSureActivity", "取现确认：2.6 基金赎回");

			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug("TocashSureActivity", "json = " + json);

			handleRedemptionResponse(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		// Still runs after any Exception, because the catch above swallows it.
		sendResetMessage();
	}

	/**
	 * 处理赎回响应结果
	 * 
	 * @param json
	 */
	protected void handleRedemptionResponse(String json) {
		// An empty reply, or a reply that can't be parsed, shows the server-busy dialog and never
		// opens the result page.
		if (TextUtils.isEmpty(json)) {
			Logger.logError("TocashSureActivity", "json数据为空");
			MessageDialog.showServerBusyDialog(this);
		} else {
			StatusBean status = null;
			try {
				status = new Gson().fromJson(json, StatusBean.class);
			} catch (Exception e) {
				MessageDialog.showServerBusyDialog(this);
				Logger.logError("TocashSureActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if (status == null || status.status == null) { // 如果返回数据有问题
				MessageDialog.showServerBusyDialog(this);
				return;
			}

			ApplysumBean applysumBean;
			FundTrade fundTrade = null;
			// 新建 结果页面 跳转意图
			Intent intent = TocashResultActivity_.createIntentBuilder(this)
					.getIntent();
			if ("0".equals(status.status.resp_code)) { // 如果是成功响应
				// 如果赎回 返回状态码是0
				// 记录赎回成功的 标记 ，然后 跳转的 结果界面
				GlobalFlags.refreshAssets = true;

				// 解析成功时的json数据
				try {
					// The same reply is parsed a second time, now as ApplysumBean, to reach
					// body.fund_trade.
					applysumBean = new Gson().fromJson(json,
							ApplysumBean.class);
				} catch (Exception e) {
					applysumBean = null;
					Logger.logError("TocashSureActivity", "Gson解析数据时发生异常");
					e.printStackTrace();
				}
				if (applysumBean == null || applysumBean.body == null
						|| applysumBean.body.fund_trade == null
						|| applysumBean.body.fund_trade.isEmpty()
						|| applysumBean.body.fund_trade.get(0) == null) {
					Logger.logError("TocashSureActivity", "返回数据异常");
				} else {
					fundTrade = applysumBean.body.fund_trade.get(0);

					Logger.logDebug("TocashSureActivity", fundTrade.toString());
				}

				// 将赎回结果传给结果页
				intent.putExtra("FundTrade", fundTrade);
				intent.putExtra("timestamp", status.status.resp_timestamp);
				intent.putExtra("isSuccess", true);
				intent.putExtra("remainTotalSum", remainTotalSum);

				startActivity(intent);
			} else if ("101005".equals(status.status.resp_code)) {
				retryDialog = new Dialog(this,
						R.style.dialog);
				retryDialog.setContentView(R.layout.view_alert_dialog_double);
				retryDialog.setCancelable(true);
				retryDialog.show();
				TextView info = (TextView) retryDialog
						.findViewById(R.id.tv_dialog_tips);
				TextView dismiss = (TextView) retryDialog
						.findViewById(R.id.tv_dialog_cancle);
				TextView againLogin = (TextView) retryDialog
						.findViewById(R.id.tv_dialog_sure);
				info.setText(status.status.resp_msg);
				againLogin.setText("重试");
				dismiss.setOnClickListener(new DismissClickListener(this));
				againLogin.setOnClickListener(new DismissAndRefreshClickListener(
						this));
			} else if ("100002".equals(status.status.resp_code)) {
				// This code shows resp_msg in a one-button dialog whose confirm action is a
				// ConfirmPayClickListener.
				MessageDialog msgDialog = new MessageDialog(this, "温馨提示",
						status.status.resp_msg, "确定",
						new ConfirmPayClickListener(this));
			} else {
				// 如果返回状态码不是0
				// 显示服务器返回的 失败信息
				intent.putExtra("isSuccess", false);
				intent.putExtra("errorMsg", status.status.resp_msg);

				startActivity(intent);
				Logger.logError("TocashSureActivity", "获取数据失败，响应码："
						+ status.status.resp_code + "，响应信息："
						+ status.status.resp_msg);
			}
		}
	}

	/**
	 * 验证交易密码的对话框
	 */
	protected void showPasswordDialog() {
		// 初始化Dialog
		passwordDialog = new Dialog(this, R.style.dialog);
		// Every call builds a new dialog and a new passwordInput, so confirmPassword reads the
		// field of the latest dialog.
		passwordDialog.setContentView(R.layout.view_alert_dialog_input);
		passwordDialog.setCancelable(true);
		passwordDialog.show();

		// 获得控件
		TextView title = (TextView) passwordDialog
				.findViewById(R.id.tv_dialog_input_name);
		TextView message = (TextView) passwordDialog
				.findViewById(R.id.tv_dialog_input_tips);
		TextView confirm = (TextView) passwordDialog
				.findViewById(R.id.tv_dialog_input_sure);
		TextView cancel = (TextView) passwordDialog
				.findViewById(R.id.tv_dialog_input_cancle);
		passwordInput = (EditText) passwordDialog.findViewById(R.id.et_dialog_input);
		// The keyboard Done action and the confirm button both call confirmPassword.
		passwordInput
				.setOnEditorActionListener(new TocashSureEditorActionListener(
						this));

		// 设置提示文字
		title.setText("温馨提示");
		message.setText("请输入基金交易密码");
		passwordInput.setHint("密码");

		// 设置监听事件
		confirm.setOnClickListener(new TocashSureConfirmListener(this));
		cancel.setOnClickListener(new ConfirmDismissClickListener(this));
	}

	/**
	 * 确认密码
	 */
	protected void confirmPassword() {
		// 获取输入的密码
		String pwd = passwordInput.getText().toString().trim();
		// 不为空则关闭Dialog并提交赎回
		if (!TextUtils.isEmpty(pwd)) {
			// The dialog is dismissed before the request is sent. An empty or whitespace-only
			// entry instead leaves it open and shows a toast.
			passwordDialog.dismiss();
			submitRedemption(pwd);
		} else {
			showToast("请输入基金交易密码");
		}
	}
}
