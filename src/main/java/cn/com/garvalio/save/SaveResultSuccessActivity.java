/*
 * Shows the result of a deposit, either a one-off manual deposit or a monthly automatic deposit
 * setup, chosen by the isManualSaveIn extra. onCreate picks the layout from that flag. updateView
 * then fills the title, icons and texts from the sum and day extras, and it may start
 * requestTradeDate in the background. requestTradeDate works out the first deduction date, calls
 * the trade-date service and hands the reply to handleTradeDateResponse on the UI thread, which
 * fills the three workday labels.
 */
package cn.com.garvalio.save;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.GetTradeDateBean;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DateUtil;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;
import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 存入结果(定投设置成功) (Activity)
 */
@EActivity
public class SaveResultSuccessActivity extends BaseActivity {
	
	protected ImageButton backButton;
	protected TextView titleText;//标题
	
	protected RelativeLayout titleBarLayout;
	
	protected TextView dateText;
	protected ImageView logoImage;//logo
	protected TextView descriptionText;//描述
	protected ImageView arrowImage;
	protected TextView hintText;
	protected ImageView statusImage;
	protected ImageView autoIcon;//自动存入的图标
	protected ImageView manualIcon;//手动存入的图标
	protected TextView resultText;//存入结果
	
	protected LinearLayout autoSavePanel;//定投设置成功的view
	protected TextView currentWorkdateText;
	protected TextView nextWorkdateText;
	protected TextView nextNextWorkdateText;
	protected TextView accountText;
	
	protected LinearLayout bottomLayout;
	
	/**
	 * Package-visible so that ExitConfirmListener can dismiss it; it stays null until the
	 * title-right button is tapped.
	 */
	MessageDialog confirmDialog;

	private boolean manualSave;//手动存入
	private String amount;//存入的金额
	private int saveDay;//每月自动存入的日期
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra counts as true, so the manual layout applies unless the caller passes
		// false.
		manualSave = getIntent().getBooleanExtra("isManualSaveIn", true);
		if (manualSave){
			setContentView(R.layout.activity_save_result_success_manual_more_info);
		}else{
			setContentView(R.layout.activity_save_result_success_manual_more_info2);
		}
	}

	/**
	 * AndroidAnnotations binds this to the five listed ids; any other id reaches default and does
	 * nothing.
	 */
	@Click( { R.id.btn_save_in, R.id.btn_title_left, R.id.layout_bottom, R.id.tv_tip4,
		R.id.rl_title_right })
		protected void onButtonClick(View v) {
		switch (v.getId()) {
		case R.id.btn_save_in:
			finish();
			break;
		case R.id.btn_title_left:
			UserSession.broadcastRootClosed(this);
			break;
		case R.id.layout_bottom:
			// Takes the part after the first ASCII colon, so "label:12345" gives "12345"; the text
			// must contain such a colon, or index 1 is out of range.
			String accountNumber = accountText.getText().toString().split(":")[1];
			DialUtil.showDialConfirm(new MessageDialog(this), accountNumber, this);
			break;
		case R.id.tv_tip4:
			ActivityLauncher.openUsageHelp(this);
			break;
		case R.id.rl_title_right:
			// Stored in confirmDialog so that ExitConfirmListener can dismiss this dialog before
			// logging out; null is passed for the other listener.
			confirmDialog = new MessageDialog(this, "是否需要安全退出？",
					new ExitConfirmListener(this),null);
			break;
		default:
			break;
		}
	}

	@AfterViews
	protected void updateView() {
		titleText.setText(manualSave ? "存入结果" : "自动存入结果");
		amount = getIntent().getStringExtra("sum");
		// The day extra defaults to 1 when it is absent.
		saveDay = getIntent().getIntExtra("day", 1);

		dateText.setText(UserSession.getCustomerTitle());
		// Manual mode shows the manual icon and success image and hides the auto icon, arrow and
		// panel; automatic mode does the reverse.
		manualIcon.setVisibility(manualSave ? View.VISIBLE : View.GONE);
		autoIcon.setVisibility(manualSave ? View.GONE : View.VISIBLE);
		statusImage.setBackgroundResource(manualSave ? R.drawable.icon_success : R.drawable.icon_save_time_start);
		arrowImage.setVisibility(manualSave ? View.GONE : View.VISIBLE);
		autoSavePanel.setVisibility(manualSave ? View.GONE : View.VISIBLE);
		if (manualSave){
			resultText.setText("成功存入"+CommonUtils.formatMoney(amount)+"元");
			descriptionText.setText("交易申请已提交，稍等10秒，此笔交易金额会在在途资产中显示。");
		}else{
			resultText.setText("自动存入设置成功");
			descriptionText.setText("每月"+saveDay+"日将为您自动存入"+CommonUtils.formatMoney(amount)+"元");
		}
		
		// Trade dates are fetched only while the login is valid and autoLockEnabled is true;
		// otherwise the workday labels are not set here.
		if(!checkLoginExpired()){
			if (autoLockEnabled) {
				requestTradeDate();
			}
		}
	}

	/**
	 * Runs on the UI thread because it writes TextViews, even though requestTradeDate calls it
	 * from the background. A reply that checkResponse rejects simply returns; a Gson exception or
	 * a missing first trade_date entry leads to sendTimeoutMessage.
	 */
	@SuppressWarnings("deprecation")
	@UiThread
	protected void handleTradeDateResponse(String json) {
		if (!CommonUtils.checkResponse(this, json))
			return;
		GetTradeDateBean bean;

		try {
			bean = new Gson().fromJson(json, GetTradeDateBean.class);
		} catch (Exception e) {
			sendTimeoutMessage();
			Logger.logError("SaveResultSuccessManualMoreInfoActivity",
					"Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}
		if (bean == null || bean.body == null
				|| (bean.body.trade_date == null || bean.body.trade_date.isEmpty())
				|| bean.body.trade_date.get(0) == null) {
			sendTimeoutMessage();
			return;
		}

		GetTradeDateBean.TradeDate tradeDate = bean.body.trade_date.get(0);

		// Only the first trade_date entry is used; a null, empty or unparsable date becomes an
		// empty label.
		String currentWorkdate = formatDate(tradeDate.currentWorkdate);
		String nextWorkdate = formatDate(tradeDate.nextWorkdate);
		String nextNextWorkdate = formatDate(tradeDate.nextNextWorkdate);

		currentWorkdateText.setText(currentWorkdate);
		nextWorkdateText.setText(nextWorkdate);
		nextNextWorkdateText.setText(nextNextWorkdate);
	}

	/**
	 * Runs in the background. sendExitMessage opens the request and sendResetMessage closes it;
	 * because the catch does not return, the reset also runs after a failure.
	 */
	@SuppressWarnings("deprecation")
	@Background
	protected void requestTradeDate() {
		sendExitMessage();
		try {
			Map<String, String> params = new HashMap<String, String>();
			Calendar calendar = Calendar.getInstance();
			// Pads the day to two digits: 5 becomes "05" and 15 stays "15".
			String day = saveDay+"";
			if(day.length()==1){
				day = "0"+day;
			}

			String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
			if (month.length() == 1) {
				month = "0" + month;
			}
			int monthInt = calendar.get(Calendar.MONTH)+1;
			int year = calendar.get(Calendar.YEAR);
			// 今天已到或已过扣款日时，首次扣款从下个月开始
			if (Integer.parseInt(getTodayDate().split("-")[2])>=saveDay){
				// December rolls over to January of the next year: in December, with today's day
				// 20 and saveDay 5, month becomes "01" and the year goes up by one.
				if (calendar.get(Calendar.MONTH) + 1 == 12){
					monthInt = 1;
					year++;
				}else{
					monthInt++;
				}
				
				month = monthInt+"";
				if (month.length() == 1) {
					month = "0" + month;
				}
			}
			// Concatenated as yyyyMMdd, so month "03" and day "05" append "0305" to the year.
			String firstDate =year+month+day;

			// Only automatic mode sends the date; manual mode sends an empty params map.
			if (!manualSave)
				params.put("date",firstDate);

			String url = "https://service.example/ydapp/client-method/getTradeDate.json";
			url = CommonUtils.buildSignedUrl(url, params,
					CommonUtils.getAppVersionName(this));
			Logger.logDebug("SaveResultSuccessManualMoreInfoActivity",
					"存入：2.13 获取基金交易日期信息 ：" + url);
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug("SaveResultSuccessManualMoreInfoActivity", "json = "
					+ json);
			handleTradeDateResponse(json);
		} catch (Exception e) {
			// Any exception, whether from date parsing, URL building or the request, is reported
			// and ends in sendTimeoutMessage.
			ErrorReporter.report(e);
			sendTimeoutMessage();
		}
		sendResetMessage();
	}

	/**
	 * Returns "" for null or empty input, and also when DateUtil throws ParseException, which is
	 * logged with the raw value.
	 */
	private String formatDate(String raw) {
		String date = "";
		if (TextUtils.isEmpty(raw))
			return date;
		try {
			date = DateUtil.toChineseMonthDay(raw);
		} catch (ParseException e) {
			e.printStackTrace();
			Logger.logError("SaveResultSuccessManualMoreInfoActivity", "日期转换异常，原始日期为：" + raw);
		}
		return date;
	}
	
	/**
	 * Gives the current device date as yyyy-MM-dd; requestTradeDate reads the third dash-separated
	 * field as today's day of month.
	 */
	private String getTodayDate() {
		Date today = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String result = sdf.format(today);
		return result;
	}
}
