/*
 * Shows the result of a redemption request. showResult reads the extras that TocashSureActivity
 * sets: "isSuccess", "errorMsg", "timestamp", "FundTrade" and "remainTotalSum". From the success
 * flag it switches the status text, colour, icon, message, button label and detail area.
 * handleClick handles close, secure exit, continue and phone taps.
 */
package cn.com.garvalio.tocash;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.ApplysumBean.FundTrade;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

/**
 * 基金赎回 结果页 用于展示 是否受理成功
 * 
 */
public class TocashResultActivity extends BaseActivity {

	protected ImageView statusIcon;
	protected TextView statusView;
	protected TextView messageView;
	protected TextView amountView;
	protected LinearLayout detailLayout;
	protected Button continueButton;
	protected TextView timestampView;
	protected TextView workDateView;
	protected TextView phoneView;
	protected LinearLayout footerLayout;
	protected RelativeLayout headerLayout;
	protected ImageView iconView;
	protected ImageButton backButton;
	protected TextView titleView;
	protected TextView accountView;

	/**
	 * Defaults to false when the extra is missing, so an Intent without it shows the failure view.
	 */
	private boolean success;
	protected MessageDialog exitDialog;

	private double remainTotalSum;

	protected void showResult() {
		titleView.setText("取现结果");
		accountView.setText(UserSession.getCustomerTitle());
		backButton.setImageResource(R.drawable.btn_close);

		String errorMsg;
		String timestamp;
		FundTrade fundTrade;
		Intent intent = getIntent();
		errorMsg = intent.getStringExtra("errorMsg");
		timestamp = intent.getStringExtra("timestamp");
		success = intent.getBooleanExtra("isSuccess", false);
		fundTrade = intent.getParcelableExtra("FundTrade");
		remainTotalSum = getIntent().getDoubleExtra("remainTotalSum", 0.0d);

		statusView.setText(success ? "成功!" : "失败!");
		messageView.setText(success ? "您的取现申请已被受理!" : errorMsg);
		continueButton.setText(success ? "继续取现" : "再次尝试");
		statusView.setTextColor(success ? getResources().getColor(R.color.green_success)
				: getResources().getColor(R.color.red_fail));
		statusIcon.setBackgroundResource(success ? R.drawable.icon_success
				: R.drawable.icon_fail);
		// INVISIBLE still keeps the detail area's space in the layout, unlike GONE.
		detailLayout.setVisibility(success ? View.VISIBLE : View.INVISIBLE);
		if (success) {
			timestampView.setText(timestamp);
			// 成功响应中也可能缺少交易数据
			if (fundTrade != null) {
				workDateView.setText(fundTrade.current_workdate);
			}

			try {
				// Shows remainTotalSum passed on from the confirm page, formatted from its string
				// form; for example 1200.0 goes in as "1200.0" and gets 元 appended.
				amountView.setText(CommonUtils.formatMoney(remainTotalSum + "") + "元");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 点击事件处理
	 */
	protected void handleClick(View view) {
		switch (view.getId()) {
		case R.id.btn_title_left:
			finish();
			// The activity is finished first, then UserSession is told through a broadcast that
			// the root is closed.
			UserSession.broadcastRootClosed(this);
			break;
		case R.id.rl_title_right:
			exitDialog = new MessageDialog(this, "是否需要安全退出？",
					new TocashResultExitListener(this), null);
			break;
		case R.id.btn_tocash_result_go_on:
			// Both labels, 继续取现 on success and 再次尝试 on failure, land here: this page closes and
			// the cash-out flow starts again.
			finish();
			UserSession.startTocash(this);
			break;
		case R.id.layout_bottom:
			// Same rule as the other pages: the number is the second colon-separated piece of the
			// phone text.
			String phone = phoneView.getText().toString().split(":")[1];
			DialUtil.showDialConfirm(new MessageDialog(this), phone, this);
			break;
		default:
			break;
		}
	}
}
