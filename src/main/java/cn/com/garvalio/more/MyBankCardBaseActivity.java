/*
 * Lists the user's bank cards and lets them be cancelled, edited or added. loadAccounts posts a
 * signed query, and parseAccounts refills the shared accounts list and rebinds the adapter with
 * the delete and edit listeners. cancelAccount posts a cancel for selectedTradeAcco and reloads on
 * success. The row listeners set selectedTradeAcco and selectedAccount before the dialogs that
 * read them appear.
 */
package cn.com.garvalio.more;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.adapter.TradeAccountAdapter;
import cn.com.garvalio.bean.MyBankBean;
import cn.com.garvalio.bean.MyBankBean.TradeAccount;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.view.MessageDialog;
import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyBankCardBaseActivity extends BaseActivity {

	protected ImageButton backButton;

	protected ImageView logoView;

	protected TextView titleView;

	protected TextView nameView;

	protected RelativeLayout bankCardLayout;

	protected ListView cardListView;

	protected RelativeLayout addCardLayout;

	protected ImageView arrowView;

	protected MessageDialog messageDialog;
	protected TradeAccountAdapter cardAdapter;
	/**
	 * Set by the delete listener before its confirmation appears, and sent by cancelAccount as the
	 * tradeacco parameter.
	 */
	protected String selectedTradeAcco;
	/**
	 * Rows behind the adapter: parseAccounts clears and refills this list, and the row listeners
	 * index it by list position.
	 */
	protected ArrayList<TradeAccount> accounts = new ArrayList<TradeAccount>();
	protected TradeAccount selectedAccount;

	protected void initView() {

		titleView.setText("我的银行卡");
		nameView.setText(UserSession.getCustomerTitle());

		// Accounts load at init only when the base class's autoLockEnabled is true; otherwise the
		// list stays empty until a later reload.
		if (autoLockEnabled) {
			loadAccounts();
		}
	}

	/**
	 * Runs synchronously. sendResetMessage still follows sendExitMessage when the request throws,
	 * because the exception is caught and reported.
	 */
	protected void cancelAccount(int position) {

		sendExitMessage();

		try {

			Map<String, String> params = new HashMap<String, String>();
			// The account to cancel comes from selectedTradeAcco, not from position; position is
			// only passed on to onCancelResult.
			params.put("tradeacco", selectedTradeAcco);
			String url = CommonUtils.buildSignedUrl(
					"https://ehome.fund.example/ydapp/client-method/closeTradeacco.json",
					params, CommonUtils.getAppVersionName(this));

			Logger.logDebug("PersonalCenterMyBankCardActivity", "2.37注销银行卡："
					+ url);

			url = HttpUtil.request(this, url, "post");

			Logger.logDebug("PersonalCenterMyBankCardActivity", "2.37注销银行卡json："
					+ url);

			onCancelResult(url, position);

		} catch (Exception e) {
			ErrorReporter.report(e);
		}

		sendResetMessage();
	}

	/**
	 * Dispatches by view id: back finishes the screen, the title-right area asks about a safe exit
	 * and the add row opens the add-card screen. Other ids are ignored.
	 */
	protected void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.btn_title_left:
			finish();
			break;
		case R.id.rl_title_right:
			messageDialog = new MessageDialog(MyBankCardBaseActivity.this,
					"是否需要安全退出？", new SafeExitClickListener2(this), null);
			break;
		case R.id.rl_personal_center_mybankcard_add:
			ActivityLauncher.openAddBankCard(MyBankCardBaseActivity.this);
			break;
		}
	}

	protected void onCancelResult(String result, int position) {
		// Only a successful response reloads the list, which removes the cancelled card; position
		// is not used here.
		if (CommonUtils.checkResponseShowSuccess(this, result, true)) {
			loadAccounts();
		}
	}

	protected void parseAccounts(String result) {

		// A failed check leaves the list as it was. A parse failure, or a missing body or
		// trade_acco list, sends the timeout message instead.
		if (CommonUtils.checkResponse(this, result)) {

			MyBankBean bankBean;

			try {
				bankBean = new Gson().fromJson(result, MyBankBean.class);
			} catch (Exception e) {
				sendTimeoutMessage();
				Logger.logError("PersonalCenterMyBankCardActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return;
			}

			if (bankBean == null || bankBean.body == null
					|| bankBean.body.trade_acco == null) {
				sendTimeoutMessage();
				return;
			}

			if (bankBean.body.trade_acco.isEmpty()) {
				// 注销最后一张卡后清空列表
				accounts.clear();
				cardListView.setAdapter(null);
				showToast("暂无数据");
			} else {

				// 判断首张银行卡绑定是否允许
				if (bankBean.body.trade_acco.get(0).preuserflag.equals("1")) {
					// When the first account's preuserflag is "1", a notice appears and the
					// add-card row is disabled, but the list is still filled below. A null flag
					// throws, and loadAccounts catches and reports it.
					new MessageDialog(
							MyBankCardBaseActivity.this,
							"温馨提示",
							"至尊宝App暂不支持首张银行卡绑定操作，还请您访问示例基金官网(www.fund.example)完成首张银行卡绑定操作。",
							"确定");
					addCardLayout.setEnabled(false);
				}

				accounts.clear();
				accounts.addAll(bankBean.body.trade_acco);
				cardAdapter = new TradeAccountAdapter(this, accounts);
				cardListView.setAdapter(cardAdapter);

				cardAdapter.setDeleteListener(new AccountCancelListener(this));

				cardAdapter.setEditListener(new AccountItemClickListener(this));
			}
		}
	}

	protected void loadAccounts() {
		sendExitMessage();

		try {
			String url = CommonUtils
					.buildSignedUrl(
							"https://ehome.fund.example/ydapp/client-method/querytradeacco.json",
							null, CommonUtils.getAppVersionName(this));

			Logger.logDebug("PersonalCenterMyBankCardActivity", "2.15获取用户多交易帐号："
					+ url);

			url = HttpUtil.request(this, url, "post");

			Logger.logDebug("PersonalCenterMyBankCardActivity", "2.15获取用户多交易帐号json："
					+ url);

			parseAccounts(url);
		} catch (Exception e2) {
			ErrorReporter.report(e2);
		}
		sendResetMessage();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 98 and 99 both reload the list. Other codes and non-OK results only reach
		// the base class.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 98:
				loadAccounts();
				break;
			case 99:
				loadAccounts();
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
