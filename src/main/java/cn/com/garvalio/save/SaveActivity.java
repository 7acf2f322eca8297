/*
 * Runs a deposit screen where the user funds a cash account either as a one-time lump sum or as a
 * monthly periodic plan. initViews reads the fund net values from the launching intent and decides
 * which banner page maps to which order list. It builds the two bank adapters and, when
 * autoLockEnabled is set, starts loadPrepareOrder in the background, whose parseOrderResponse
 * fills the lump-sum and periodic order lists. Submitting validates the amount and then calls
 * checkBankSupport, onSupportCheckResult and checkMobilPay in that order, ending in a dialog or
 * the confirm screen. A payment result of "0000" seen in onResume triggers openBankCardDeduct,
 * whose success reloads the orders.
 */
package cn.com.garvalio.save;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.FlagSuportBankBean;
import cn.com.garvalio.bean.QueryNetvalue.Netvalue;
import cn.com.garvalio.bean.QueryPrepareOrderBean;
import cn.com.garvalio.bean.QueryPrepareOrderBean.PrepareOrder;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DateUtil;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.PayUtils;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;
import cn.com.garvalio.view.OnPageSwitchListener;
import cn.com.garvalio.view.SaveBannerPager;
import cn.com.garvalio.view.SumInputEditText;

import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;
import com.hxcr.chinapay.util.Utils;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SaveActivity extends BaseActivity implements OnPageSwitchListener{
	private final static String TAG = "SaveActivity";
	private static final String UPDATE_DETAIL_URL = "https://app.savings.example/ydapp/client-method/updateDetailcapital.json";
	/**
	 * Static, so the page mapping outlives any single instance; initViews reassigns both ids each
	 * time the screen starts.
	 */
	private static int primaryPageId = 0;
	private static int secondaryPageId = 0;
	
	@ViewById(R.id.save_pager) protected SaveBannerPager bannerPager;
	@ViewById(R.id.tv_tel) protected TextView accountText;
	SumInputEditText sumInput;
	@ViewById(R.id.tv_tip) protected TextView tipsText;
	@ViewById(R.id.btn_manual_save_in) protected Button lumpSumButton;
	@ViewById(R.id.btn_auto_save_in) protected Button periodicButton;
	@ViewById(R.id.ll_save_in_date) protected LinearLayout sumLayout;
	@ViewById(R.id.layout_bottom) protected LinearLayout extraLayout;
	@ViewById(R.id.ll_protocol) protected LinearLayout regularLayout;
	@ViewById(R.id.iv_save_in_date_divider) protected ImageView sumIcon;
	@ViewById(R.id.tv_poundage) protected TextView feeText;
	@ViewById(R.id.iv_bank_icon) protected ImageView arrowIcon;
	@ViewById(R.id.cb_protocol) protected CheckBox agreementCheck;
	@ViewById(R.id.spinner_save_in_date) protected Spinner dayOfMonthSpinner;
	@ViewById(R.id.tv_save_in_sum) protected TextView infoText;
	@ViewById(R.id.ll_save_in_qudao) protected LinearLayout contentLayout;
	@ViewById(R.id.tv_save_in_sum_tip) protected TextView amountLabel;
	@ViewById(R.id.tv_pay_channel) protected TextView bankLabel;
	@ViewById(R.id.btn_title_left) protected ImageButton backButton;
	@ViewById(R.id.tv_title) protected TextView titleText;
	@ViewById(R.id.tv_right) protected TextView customerNameText;
	@ViewById(R.id.rl_title_right) protected RelativeLayout toolbarLayout;
	@ViewById(R.id.iv_title_right) protected ImageView bannerImage;
	@ViewById(R.id.spinner_source) protected Spinner bankSpinner;
	
	/**
	 * Starts in lump-sum mode; initViews applies it through setLumpSumMode before any click can
	 * change it.
	 */
	boolean lumpSumMode = true;
	private ArrayList<Netvalue> netvalues;
	private ArrayList<ArrayList<QueryPrepareOrderBean.PrepareOrder>> groupedOrders = new ArrayList<ArrayList<PrepareOrder>>();
	/**
	 * Both order lists are replaced wholesale by parseOrderResponse: group 0 of the response
	 * becomes periodicOrders and group 1 becomes lumpSumOrders.
	 */
	private ArrayList<QueryPrepareOrderBean.PrepareOrder> lumpSumOrders = new ArrayList<QueryPrepareOrderBean.PrepareOrder>();
	private ArrayList<QueryPrepareOrderBean.PrepareOrder> periodicOrders = new ArrayList<QueryPrepareOrderBean.PrepareOrder>();
	private ArrayAdapter<String> lumpSumBankAdapter;
	private ArrayAdapter<String> periodicBankAdapter;
	
	/**
	 * Day of month for the periodic plan, passed to the confirm screen as "day"; stays 1 unless
	 * changed elsewhere.
	 */
	int investDay = 1;
	/**
	 * "1" for lump sum and "2" for periodic, set only by the two mode buttons and sent as "type"
	 * in checkBankSupport.
	 */
	private String typeCode = "1";
	/**
	 * Sent as "tradepassword" by openBankCardDeduct, so it must be filled before that request
	 * runs.
	 */
	protected String tradePassword = "";
	MessageDialog warningDialog;
	/**
	 * Restored as the bank spinner selection after each order load; onPageSwitched resets the
	 * spinner to 0 but does not touch this field.
	 */
	protected int selectedBankIndex = 0;
	PrepareOrder prepareOrder;
	String customerAccount;
	private String sumText;
	private String poundageText;
	
	/**
	 * Offers days 1 to 28 and selects index day minus one, so day 15 selects item 14; a value of 0
	 * or less keeps the spinner's initial selection.
	 */
	private void setupDayOfMonthSpinner(int currentSelectDay){
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Stopping at 28 keeps every listed day present in every month, and parseOrderResponse
		// folds later days back to 1 to match.
		for (int i = 1; i <= 28; i++) {
			adapter.add("每月第" + i + "日");
		}
		dayOfMonthSpinner.setAdapter(adapter);
		dayOfMonthSpinner.setOnItemSelectedListener(new PaymentDaySelectListener(this));
		if(currentSelectDay > 0){
			dayOfMonthSpinner.setSelection(currentSelectDay - 1);
		}
	}
	
	@SuppressLint("ResourceAsColor")
	private void setLumpSumMode(boolean isLumpSum){
		lumpSumMode = isLumpSum;
		int highlightColor = getResources().getColor(R.color.bg_blue_btn);
		// The date row and its divider only matter for the periodic plan, so lump-sum mode hides
		// them.
		int sumLayoutVisibility = isLumpSum ? View.GONE : View.VISIBLE;
		
		lumpSumButton.setBackgroundResource(isLumpSum ? R.drawable.btn_1select : R.drawable.btn_1);
		periodicButton.setBackgroundResource(isLumpSum ? R.drawable.btn_2 : R.drawable.btn_2select);
		lumpSumButton.setTextColor(isLumpSum ? Color.WHITE : highlightColor);
		periodicButton.setTextColor(isLumpSum ? highlightColor : Color.WHITE);
		amountLabel.setText(isLumpSum ? "存入金额:" : "定期存入金额:");
		sumInput.setHint(isLumpSum ? "请输入金额" : "100元起存");
		sumLayout.setVisibility(sumLayoutVisibility);
		sumIcon.setVisibility(sumLayoutVisibility);
		
		if(isLumpSum){
			showLumpSumTips();
		}else{
			showAutoSaveTips();
		}
		regularLayout.setVisibility(isLumpSum ? View.GONE : View.VISIBLE);
		// The adapter follows the current banner page, not the isLumpSum flag, so switching mode
		// alone keeps the same bank list.
		updateBankAdapter();
	}
	
	/**
	 * Picks the order list by banner page id and falls back to lumpSumOrders for any other id.
	 * Example: a first fund code of "000905" makes page 0 primary, so page 1 yields
	 * periodicOrders.
	 */
	final ArrayList<QueryPrepareOrderBean.PrepareOrder> currentOrders(){
		return currentPageType() == primaryPageId ? lumpSumOrders : 
				currentPageType() == secondaryPageId ? periodicOrders : lumpSumOrders;
	}

	private void adjustBannerHeight() {
		DisplayMetrics metrics = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Keeps a 7:2 width-to-height ratio; a 1080 px wide screen gives 2160 / 7 = 308 px after
		// integer division.
		int height = metrics.widthPixels * 2 / 7;
		ViewGroup.LayoutParams params = bannerPager.getLayoutParams();
		params.height = height;
		bannerPager.setLayoutParams(params);
		// Pages are rebuilt after the new height is applied so they lay out at that height.
		bannerPager.resetPages();
	}
	
	/**
	 * Chooses the next step from mobilPay. 0 means no information, 1 and 6 open the confirm
	 * screen, and 2 offers to enable mobile deposit. 3 and 5 reject the card, 4 points to the
	 * website, and any other value does nothing. It runs inside checkBankSupport's try block, so a
	 * non-numeric mobilPay ends in that method's error report and timeout message.
	 */
	private void checkMobilPay(){
		if(prepareOrder == null) {
			sendTimeoutMessage();
			return;
		}
		switch (Integer.parseInt(prepareOrder.mobilPay)) {
			case 0:
				new MessageDialog(this, "温馨提示", "未查到是否支持代扣功能", "确定");
				break;
			case 1:
			case 6:
				Intent intent = SaveConfirmActivity_.intentBuilder(this).getIntent();
				intent.putExtra("isManualSaveIn", lumpSumMode);
				intent.putExtra("PrepareOrder", prepareOrder);
				intent.putExtra("costomer_account", customerAccount);
				// The net value is indexed by page id, so the Netvalue list must hold an entry at
				// the current page's position.
				intent.putExtra("Netvalue", netvalues.get(currentPageType()));
				intent.putExtra("sum", sumText);
				intent.putExtra("poundage", poundageText);
				intent.putExtra("day", investDay);
				startActivity(intent);
				break;
			case 2:
				// Kept in warningDialog, unlike the plain notices, so the attached listeners can
				// act on the shown dialog.
				warningDialog = new MessageDialog(this, "您还未开通手机存入功能，请立即开通",
						"温馨提示", "开通", "关闭", new ConfirmPaymentListener(this), 
						new OpenPromptCloseListener(this));
				break;
			case 3:
				new MessageDialog(this, "温馨提示", "您的银行卡不支持手机存入功能，请绑定使用其他银行借记卡", "确定");
				break;
			case 4:
				warningDialog = new MessageDialog(this, "请访问示例理财官网（www.savings.example）签约开通手机存入功能。",
						"温馨提示", "查看帮助", "取消", new DismissAndNotifyListener(this), new HelpPromptCancelListener(this));
				break;
			case 5:
				new MessageDialog(this, "温馨提示", "您的银行卡不支持手机存入功能，请绑定使用其他银行借记卡", "确定");
				break;
			default:
				break;
		}
	}
	
	/**
	 * Any page other than the primary one gets the periodic adapter.
	 */
	private void updateBankAdapter(){
		if(currentPageType() == primaryPageId){
			bankSpinner.setAdapter(lumpSumBankAdapter);
		}else{
			bankSpinner.setAdapter(periodicBankAdapter);
		}
	}
	
	/**
	 * Falls back to 0 while bannerPager is not yet injected.
	 */
	private int currentPageType(){
		return bannerPager == null ? 0 : bannerPager.getPagerId();
	}
	
	protected void initViews(){
		MobclickAgent.onEvent(this, "enter_save_money");
		// Must be found before setLumpSumMode runs, because that method sets the hint on sumInput.
		sumInput = (SumInputEditText) findViewById(R.id.et_sum);
		titleText.setText("存入");
		customerNameText.setText(UserSession.getCustomerTitle());
		setLumpSumMode(lumpSumMode);
		
		Intent intent = getIntent();
		netvalues = intent.getParcelableArrayListExtra("Netvalue");
		if(netvalues != null && !netvalues.isEmpty()){
			// the fund code of the first entry decides which banner page shows which order list
			if(netvalues.get(0).fundcode.equals("000905")){
				primaryPageId = 0;
				secondaryPageId = 1;
			}else{
				primaryPageId = 1;
				secondaryPageId = 0;
			}
		}else{
			primaryPageId = 0;
			secondaryPageId = 1;
		}
		// The fee is fixed at zero here and passed to the confirm screen as "poundage".
		poundageText = "0.00元";
		feeText.setText(poundageText);
		
		lumpSumBankAdapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item);
		lumpSumBankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		periodicBankAdapter = new ArrayAdapter<String>(this, R.layout.my_simple_spinner_item);
		periodicBankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bankSpinner.setOnItemSelectedListener(new PrepareOrderSelectListener(this));
		
		adjustBannerHeight();
		
		// Orders are fetched only when the inherited autoLockEnabled flag is true.
		if(autoLockEnabled){
			loadPrepareOrder();
		}
	}
	
	@Click({R.id.btn_manual_save_in, R.id.btn_auto_save_in, R.id.tv_protocol, R.id.layout_bottom, R.id.btn_title_left, R.id.btn_save_in, R.id.rl_title_right})
	protected void onViewClick(View view){
		switch (view.getId()) {
		case R.id.btn_manual_save_in:
			typeCode = "1";
			setLumpSumMode(true);
			break;
		case R.id.btn_auto_save_in:
			typeCode = "2";
			setLumpSumMode(false);
			break;
		case R.id.layout_bottom:
			// Takes the text after the first ASCII colon of the account label as the number to
			// dial; a label without one throws ArrayIndexOutOfBoundsException.
			String phoneNumber = accountText.getText().toString().split(":")[1];
			DialUtil.showDialConfirm(new MessageDialog(this), phoneNumber, this);
			break;
		case R.id.tv_protocol:
			ActivityLauncher.openAutoPurchaseGuide(activity);
			break;
		case R.id.btn_title_left:
			finish();
			break;
		case R.id.btn_save_in:
			// Only the periodic plan requires the agreement checkbox to be ticked before
			// submitting.
			if(!lumpSumMode){
				if(!agreementCheck.isChecked()){
					new MessageDialog(this, "温馨提示", "请阅读并同意协议", "确定");
					return;
				}
			}
			
			sumText = sumInput.getText().toString().trim();
			if(TextUtils.isEmpty(sumText)){
				new MessageDialog(this, "温馨提示", "请输入存入的金额", "确定");
				return;
			}else{
				long sum = 0;
				try {
					// The 10000 threshold below pairs with the 100-yuan messages, so the parsed
					// sum is in hundredths of a yuan. Example: "99.5" gives 9950, which is
					// rejected in periodic mode.
					sum = SumInputEditText.toCents(sumText);
				} catch (Exception e) {
					new MessageDialog(this, "温馨提示", "您输入的金额格式有误，请重新输入", "确定");
					return;
				}
				
				if(sum == 0){
					new MessageDialog(this, "温馨提示", "请输入存入的金额", "确定");
					return;
				}else if(sum < 10000 && !lumpSumMode){
					new MessageDialog(this, "温馨提示", "自动存入每期金额不能少于100元", "确定");
					return;
				}else if(lumpSumMode && (sum < 10000)){
					if("P".equals(prepareOrder.capicalmode)){
						new MessageDialog(this, "温馨提示", "100元起存", "确定");
						return;
					}
				}
				
				// Runs on a background thread; the rest of the flow continues in
				// onSupportCheckResult.
				checkBankSupport();
			}
			break;
		case R.id.rl_title_right:
			warningDialog = new MessageDialog(this, "是否需要安全退出？", 
					new DialogDismissListener(this), null);
			break;
		default:
			break;
		}
	}
	
	@CheckedChange({R.id.cb_protocol})
	protected void onAgreementToggled(CompoundButton button, boolean isCheck){
		switch (button.getId()) {
		case R.id.cb_protocol:
			break;
		default:
			break;
		}
	}
	
	/**
	 * Runs on the loadPrepareOrder background thread. A parse failure or missing body shows the
	 * timeout message, an empty list only toasts, and otherwise it refills both lists and both
	 * adapters.
	 */
	protected void parseOrderResponse(String json){
		if(!CommonUtils.checkResponse(this, json)){
			return;
		}
		
		// The pager receives the net values and this activity as its page-switch listener before
		// parsing, so the banner is set up even if parsing later fails.
		bannerPager.setNetvalues(netvalues);
		bannerPager.setListener(this);
		QueryPrepareOrderBean queryPrepareOrderBean;
		try {
			queryPrepareOrderBean = new Gson().fromJson(json, QueryPrepareOrderBean.class);
		} catch (Exception e) {
			sendTimeoutMessage();
			Logger.logError(TAG, "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}
		if(queryPrepareOrderBean != null && queryPrepareOrderBean.body != null && queryPrepareOrderBean.body.prepareOrderList != null){
			if(queryPrepareOrderBean.body.prepareOrderList.isEmpty()){
				showToast("暂无数据");
				return;
			}
		}else{
			sendTimeoutMessage();
			return;
		}
		// Clears the previous lists and adapters before the references are swapped for the new
		// groups.
		lumpSumOrders.clear();
		periodicOrders.clear();
		lumpSumBankAdapter.clear();
		periodicBankAdapter.clear();
		// The response must hold at least two groups; fewer throws IndexOutOfBoundsException,
		// which loadPrepareOrder reports before showing the timeout message.
		periodicOrders = queryPrepareOrderBean.body.prepareOrderList.get(0);
		lumpSumOrders = queryPrepareOrderBean.body.prepareOrderList.get(1);
		
		// Only the list for the visible page is checked, so the other page may still be empty.
		if(currentOrders() == null || currentOrders().isEmpty()){
			showToast("您没有绑定 任何银行卡");
			return;
		}
		
		// The default plan day comes from the first order's next work date, and days above 28 fall
		// back to 1. Example: the 30th gives 1 and the 15th gives 15.
		int defaultInvestDay = 1;
		PrepareOrder order = currentOrders().get(0);
		if(order != null){
			DateUtil dateUtil = new DateUtil();
			int day = dateUtil.parseDayOfMonth(order.nextWorkDate);
			defaultInvestDay = day > 28 ? 1 : day;
		}
		int length = periodicOrders.size();
		for (int i = 0; i < length; i++) {
			PrepareOrder temp = periodicOrders.get(i);
			// Null entries are skipped, so if any exist, adapter positions no longer line up with
			// order list indices.
			if(temp != null){
				periodicBankAdapter.add(temp.bank);
			}
		}
		
		length = lumpSumOrders.size();
		for (int i = 0; i < length; i++) {
			PrepareOrder temp = lumpSumOrders.get(i);
			if(temp != null){
				lumpSumBankAdapter.add(temp.bank);
			}
		}
		
		updateBankAdapter();
		setupDayOfMonthSpinner(defaultInvestDay);
		bankSpinner.setSelection(selectedBankIndex);
	}
	
	/**
	 * A successful open-deduction response reloads the orders so the card's new state is shown.
	 */
	protected void onOpenBankCardResult(String json){
		if(CommonUtils.checkResponse(this, json)){
			loadPrepareOrder();
		}
	}
	
	/**
	 * A flg of 0 shows the server's message and a flg of 1 continues to checkMobilPay; other
	 * values do nothing. A missing body throws inside checkBankSupport's try block.
	 */
	protected void onSupportCheckResult(String json){
		if(!CommonUtils.checkResponse(this, json)){
			return;
		}
		
		FlagSuportBankBean supportBankBean;
		try {
			supportBankBean = new Gson().fromJson(json, FlagSuportBankBean.class);
		} catch (Exception e) {
			sendTimeoutMessage();
			Logger.logError(TAG, "Gson解析数据时发生异常");
			e.printStackTrace();
			return;
		}
		
		if(supportBankBean == null){
			sendTimeoutMessage();
			return;
		}
		switch (Integer.parseInt(supportBankBean.body.flg)) {
		case 0:
			new MessageDialog(this, "温馨提示", supportBankBean.body.messages, "确定");
			break;
		case 1:
			checkMobilPay();
			break;
		default:
			break;
		}
	}
	
	@Background
	protected void loadPrepareOrder(){
		sendExitMessage();
		
		try {
			// The order query sends no extra parameters, only the signed base request with the app
			// version.
			String url = CommonUtils.buildSignedUrl("https://app.savings.example/ydapp/client-method/queryPrepareOrder.json", null,
					CommonUtils.getAppVersionName(this));
			Logger.logDebug(TAG, "2.11 获取基金购买表单 ：" + url);
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug(TAG, "json = " + json);
			parseOrderResponse(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
			sendTimeoutMessage();
		}
		
		sendResetMessage();
	}
	
	/**
	 * Writes items 1 to 4, appends a link, then writes item 5. The link's href is never followed,
	 * because each URLSpan is replaced by a HelpLinkSpan over the same characters.
	 */
	protected void showAutoSaveTips(){
		final String autoTextStr = "1. 自动存入至尊宝即定投对应的货币基金，帮您每月自动理财，轻松享受货币基金收益。\n"
				+ "2. 首次自动存入日期应该晚于当前工作日，如果您设定的时间为当前工作日，则实际从下个月开始执行定投计划。\n"
				+ "3. 我们7x24小时受理您的交易申请。每个工作日的交易申请至15：00截止，工作日15：00以后或非工作日提交的交易申请，按照下一工作日处理。\n"
				+ "4. 若您的银行卡无法存入，您可以新增银行卡支付账户并开通手机存入功能。\n";
		int length = autoTextStr.length();
		String addTextStr = "1. 自动存入至尊宝即定投对应的货币基金，帮您每月自动理财，轻松享受货币基金收益。\n"
				+ "2. 首次自动存入日期应该晚于当前工作日，如果您设定的时间为当前工作日，则实际从下个月开始执行定投计划。\n"
				+ "3. 我们7x24小时受理您的交易申请。每个工作日的交易申请至15：00截止，工作日15：00以后或非工作日提交的交易申请，按照下一工作日处理。\n"
				+ "4. 若您的银行卡无法存入，您可以新增银行卡支付账户并开通手机存入功能。\n";
		tipsText.setText(addTextStr);
		tipsText.append(Html.fromHtml("<a href=" + length + " ><u>查看支持手机存入功能的银行</u></a>"));
		tipsText.append("\n5. 请确保您的银行卡有足够资金，在扣款日规定时间扣款失败的，则当期定投交易失败 ；如连续三期扣款失败，该定期充值计划将自动终止。");
		tipsText.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = tipsText.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) text;
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			// Copies the text and clears all of its spans, including the one from the <u> tag, so
			// only the new span remains on the link range.
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();// should clear old spans
			for (URLSpan url1 : urls) {
				HelpLinkSpan underlineSpan = new HelpLinkSpan(this);
				// SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at
				// either edge.
				style.setSpan(underlineSpan, sp.getSpanStart(url1), sp.getSpanEnd(url1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			tipsText.setText(style);
		}
	}
	
	/**
	 * Follows the same span-replacement steps as showAutoSaveTips, but places the link after item
	 * 2 and uses LumpSumHelpLinkSpan.
	 */
	protected void showLumpSumTips(){
		final String lumpSumTextStr = "1. “至尊宝”是您在示例理财的现金管理账户，账户充值资金将投资于对应的货币基金，具备现金管理和基金理财双重功能。既可获取对应的货币基金收益，又可享受快速取现到账的便利，最低1分钱起存。\n"
				+ "2. 若您的银行卡无法存入，您可以新增银行卡支付账户并开通手机存入功能。\n";
		int length = lumpSumTextStr.length();
		String addTextStr = "1. “至尊宝”是您在示例理财的现金管理账户，账户充值资金将投资于对应的货币基金，具备现金管理和基金理财双重功能。既可获取对应的货币基金收益，又可享受快速取现到账的便利，最低1分钱起存。\n"
				+ "2. 若您的银行卡无法存入，您可以新增银行卡支付账户并开通手机存入功能。\n";
		tipsText.setText(addTextStr);
		tipsText.append(Html.fromHtml("<a href=" + length + " ><u>查看支持手机存入功能的银行</u></a>"));
		tipsText.append("\n3. 我们7x24小时受理您的交易申请。每个工作日的交易申请至15：00截止，工作日15：00以后或非工作日提交的交易申请，按照下一工作日处理。\n"
				+ "4. 由于网速等原因可能出现一定的延迟，交易时间以系统处理为准。");
		tipsText.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = tipsText.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) text;
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();// should clear old spans
			for (URLSpan url1 : urls) {
				LumpSumHelpLinkSpan underlineSpan = new LumpSumHelpLinkSpan(this);
				style.setSpan(underlineSpan, sp.getSpanStart(url1), sp.getSpanEnd(url1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			tipsText.setText(style);
		}
	}
	
	@Background
	protected void openBankCardDeduct(){
		sendExitMessage();
		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("tradeacco", prepareOrder.tradeacco);
			params.put("bankserial", prepareOrder.bankserial);
			params.put("capitalmode", prepareOrder.capicalmode);
			params.put("tradepassword", tradePassword);
			
			String url = CommonUtils.buildSignedUrl(UPDATE_DETAIL_URL, params,
					CommonUtils.getAppVersionName(this));
			// the built request carries the trade password, so only the endpoint is logged
			Logger.logDebug(TAG, "2.40 开通银行卡代扣：" + UPDATE_DETAIL_URL);
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug(TAG, "2.40 开通银行卡代扣json：" + json);
			onOpenBankCardResult(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		
		sendResetMessage();
	}
	
	@Background
	protected void checkBankSupport(){
		sendExitMessage();
		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("bankserial", prepareOrder.bankserial);
			params.put("capitalmode", prepareOrder.capicalmode);
			params.put("type", typeCode);//1是定额申购，2是自动购买
			
			String url = CommonUtils.buildSignedUrl("https://app.savings.example/ydapp/client-method/flagSuportBank.json", params,
					CommonUtils.getAppVersionName(this));
			Logger.logDebug(TAG, "2.41 是否支持存入 ：" + url);
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug(TAG, "2.41 是否支持存入json = " + json);
			onSupportCheckResult(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
			sendTimeoutMessage();
		}
		
		sendResetMessage();
	}

	@Override
	public void onPageSwitched() {
		updateBankAdapter();
		bankSpinner.setSelection(0);
	}
	
	@Override
	protected void onResume() {
		// A "0000" code from the payment result opens card deduction before the base class
		// resumes.
		String respCode = PayUtils.parseRespCode(Utils.getPayResult());
		if(!TextUtils.isEmpty(respCode) && "0000".equals(respCode)){
			openBankCardDeduct();
		}
		super.onResume();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 98: back from enabling card deduction, the payment accounts reload.
		if (resultCode == RESULT_OK && requestCode == 98) {
			loadPrepareOrder();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
