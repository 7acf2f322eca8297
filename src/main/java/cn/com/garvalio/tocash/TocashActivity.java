/*
 * Runs the cash-out home page. On each start, if the login is still valid and a network is
 * present, it posts a signed fund share query. It turns the reply into one list of share rows,
 * binds that list to a new FundShareAdapter with a FundShareSelectListener, and shows the sum of
 * the withdrawable limits. verifyCapitalMode checks whether a chosen share may be cashed out, and
 * only then starts the caller's Intent with the share attached. Each network call sits between
 * sendExitMessage and sendResetMessage.
 */
package cn.com.garvalio.tocash;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.adapter.FundShareAdapter;
import cn.com.garvalio.bean.AskCashBean;
import cn.com.garvalio.bean.ToCashBean;
import cn.com.garvalio.bean.ToCashBean.FundShare;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页基金份额
 * 
 */
public class TocashActivity extends BaseActivity {

	protected TextView phoneView;
	protected LinearLayout rootLayout;
	protected RelativeLayout headerLayout;
	protected ImageView iconView;
	protected ImageButton backButton;
	protected TextView titleView;
	protected TextView accountView;

	protected TextView totalView;
	protected TextView yesterdayIncomeView;
	protected ListView fundListView;

	/**
	 * Sum of the limits of rows whose fund code is 000905. otherAmount holds the sum for all other
	 * codes. Both are zeroed at the start of every updateTotals.
	 */
	private double specialAmount;
	private double otherAmount;
	/**
	 * Stays null until the first usable query reply, then is replaced by a new adapter after every
	 * such reply.
	 */
	private FundShareAdapter adapter;
	/**
	 * Is set to -1 when a limit fails to parse, and the total is then shown as 0.00.
	 */
	double totalAmount;// 可取现金额总和

	/**
	 * Rows shown in the list: the shfe rows of funds entry 1 come first, then those of entry 0.
	 */
	ArrayList<FundShare> shareList = new ArrayList<FundShare>();
	/**
	 * Holds the zfe rows of funds entry 1 followed by those of entry 0, in the same order as
	 * shareList.
	 */
	private ArrayList<FundShare> cashableList = new ArrayList<FundShare>();
	protected MessageDialog exitDialog;

	@Override
	protected void onStart() {
		MobclickAgent.onEvent(activity, "enter_to_cash");
		// Runs on every onStart, so coming back from a later page queries the shares again.
		if (!checkLoginExpired() && CommonUtils.isNetworkAvailable(activity)) {
			queryFundShare();
		}
		super.onStart();
	}

	protected void initView() {
		titleView.setText("取现");
		accountView.setText(UserSession.getCustomerTitle());
		rootLayout.setBackgroundColor(getResources().getColor(R.color.page_gray));
		fundListView.setAdapter(adapter);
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
					new ConfirmPaymentClickListener(this), null);
			break;
		case R.id.layout_bottom:
			// The phone text must contain a colon; the number used is the second colon-separated
			// piece.
			String phone = phoneView.getText().toString().split(":")[1];
			MessageDialog msgDialog = new MessageDialog(this);
			msgDialog.setTitle("温馨提示");
			msgDialog.setMessage("拨打" + phone+ "？");
			msgDialog.setConfirmListener(new DialPhoneClickListener(this, phone,msgDialog));
			msgDialog.setCancelListener(new DismissDialogClickListener(this, msgDialog));
			break;
		default:
			break;
		}
	}

	/**
	 * 验证资金账号
	 * 
	 * @param itFundBalance
	 * @param fundShare
	 */
	protected void verifyCapitalMode(Intent itFundBalance, FundShare fundShare) {
		sendExitMessage();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("capitalmode", fundShare.capitalmode);
			String url = CommonUtils.buildSignedUrl(
					"https://mobile.example/ydapp/client-method/verifyCapitalmode.json", params,
					CommonUtils.getAppVersionName(this));
			Logger.logDebug("TocashActivity", "取现首页：2.21查看是否能进行取现 " + url);
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug("TocashActivity", "取现首页：2.21查看是否能进行取现 json = " + json);
			handleCapitalModeResult(fundShare, itFundBalance, json);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		// Still runs after any Exception from the request, because the catch above swallows it.
		sendResetMessage();
	}

	/**
	 * 处理验证资金账号的响应结果
	 * 
	 * @param fundShare
	 * @param itFundBalance
	 * @param json
	 */
	protected void handleCapitalModeResult(FundShare fundShare,
			Intent itFundBalance, String json) {
		if (CommonUtils.checkResponse(this, json)) {
			AskCashBean askCashBean = null;
			try {
				askCashBean = new Gson().fromJson(json, AskCashBean.class);
			} catch (Exception e) {
				sendTimeoutMessage();
				Logger.logError("TocashActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if ((askCashBean == null) || (askCashBean.body == null)) {
				sendTimeoutMessage();
				return;
			} else {
				// Only a flg of "1" moves on. Any other value shows body.messages in a dialog and
				// stays on this page.
				if (askCashBean.body.flg.equals("1")) {
					// The chosen share rides on the caller's Intent under the key "fundShare".
					itFundBalance.putExtra("fundShare", fundShare);
					startActivity(itFundBalance);
				} else {
					new MessageDialog(this, "温馨提示", askCashBean.body.messages,
							"确定");
				}
			}
		}

	}

	/**
	 * 处理基金份额查询响应结果
	 * 
	 * @param json
	 */
	protected void handleFundListResult(String json) {
		// When checkResponse rejects the reply, this method does nothing more.
		if (CommonUtils.checkResponse(this, json)) {
			ToCashBean toCashBean = null;
			try {
				toCashBean = new Gson().fromJson(json, ToCashBean.class);
			} catch (Exception e) {
				sendTimeoutMessage();
				Logger.logError("TocashActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}
			if ((toCashBean == null) || (toCashBean.body == null)) {
				sendTimeoutMessage();
				return;
			} else {
				// A reply needs at least two funds entries, because both index 0 and index 1 are
				// read below; zero or one entry only shows a toast.
				if (toCashBean.body.funds == null) {
					sendTimeoutMessage();
				} else if (toCashBean.body.funds.isEmpty()) {
					showToast("暂无数据");

				} else if (toCashBean.body.funds.size() < 2) {
					showToast("基金取现 加载出错");

				} else {
					// Both lists are cleared before refilling, so repeated queries from onStart
					// don't duplicate rows.
					cashableList.clear();
					shareList.clear();
					try {
						cashableList.addAll(toCashBean.body.funds.get(1).zfe);
						cashableList.addAll(toCashBean.body.funds.get(0).zfe);
						ArrayList<FundShare> hfe = toCashBean.body.funds.get(1).shfe;// 000905 基金可取列表
						// An empty list gets one row with only the fund code set and an empty bank
						// and limit, so that fund still appears; updateTotals skips the empty
						// limit. A null list is not padded, so addAll throws and the catch below
						// shows the toast.
						if (hfe != null && hfe.isEmpty()) {
							FundShare fund1 = new FundShare();
							fund1.fundcode = "000905";
							fund1.bank = "";
							fund1.ftmax_share_limit = "";
							hfe.add(fund1);
						}
						ArrayList<FundShare> efe = toCashBean.body.funds.get(0).shfe;// 000569 基金可取列表
						if (efe != null && efe.isEmpty()) {
							FundShare fund1 = new FundShare();
							fund1.fundcode = "000569";
							fund1.bank = "";
							fund1.ftmax_share_limit = "";
							efe.add(fund1);

						}
						shareList.addAll(hfe);
						shareList.addAll(efe);
					} catch (Exception e) {
						e.printStackTrace();
						showToast("基金取现情况 加载出错");
					}

					// The adapter must be assigned before updateTotals, because updateTotals calls
					// adapter.setShareLimits.
					adapter = new FundShareAdapter(shareList);
					adapter.setListener(new FundShareSelectListener(this));
					updateTotals();
					fundListView.setAdapter(adapter);
				}
			}
		}
	}

	/**
	 * 基金可取查询
	 */
	protected void queryFundShare() {
		sendExitMessage();
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("query_type", "1,5");
			String url = CommonUtils.buildSignedUrl(
					"https://mobile.example/ydapp/client-method/queryFundShare2.json", params,
					CommonUtils.getAppVersionName(this));
			Logger.logDebug("TocashActivity", "取现首页：2.2 基金份额查询 " + url);
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug("TocashActivity", "取现首页：2.2 基金份额查询json = " + json);
			handleFundListResult(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		sendResetMessage();
	}

	/**
	 * 更新总金额等
	 */
	protected void updateTotals() {
		totalAmount = 0;
		otherAmount = 0;
		specialAmount = 0;
		int size = shareList.size();
		try {
			// Example: limits "100.00" for 000905 and "50.5" for another code give special 100.0,
			// other 50.5 and total 150.5. An empty limit, as on placeholder rows, adds nothing;
			// any other unparsable limit makes parseDouble throw.
			for (int i = 0; i < size; i++) {
				FundShare fs = shareList.get(i);
				if (TextUtils.isEmpty(fs.ftmax_share_limit)) {
					continue;
				}
				if (fs.fundcode.equals("000905")) {
					specialAmount += Double.parseDouble(fs.ftmax_share_limit);
				} else {
					otherAmount += Double.parseDouble(fs.ftmax_share_limit);
				}
			}
			totalAmount = specialAmount + otherAmount;
			// Reached only when every non-empty limit parses; after a parse failure the adapter
			// keeps its old limits.
			adapter.setShareLimits(specialAmount, otherAmount);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			totalAmount = -1;
		}

		// formatMoney gets the double's string form, for example "150.5" for 150.5.
		String centsString = CommonUtils.formatMoney(totalAmount + "");
		totalView.setText(totalAmount < 0 ? "0.00" : centsString);
		// Without user info, the yesterday-income view keeps whatever text it had.
		if (UserSession.getUserInfo() != null) {
			String yest_income = UserSession.getUserInfo().yest_income;
			yest_income = CommonUtils.formatMoney(yest_income);
			yesterdayIncomeView.setText(yest_income);

		}
	}

}
