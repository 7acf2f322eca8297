/*
 * Builds the cash-out request screen and checks a request before handing it to the confirmation
 * screen. initView fills the title, balance, bank and the two link-bearing text views from the
 * intent's "fundShareReal" extra, then sets up the cash-mode spinner, whose listener keeps
 * cashMode and fundShare current. onButtonClick dispatches every click by view id. On submit it
 * converts the cap and the typed sum with toCents, rejects empty, zero or over-cap amounts and an
 * unchecked agreement in real-time mode, then starts the confirmation activity. Bank picking and
 * exit confirmation go to small listener classes that read and write this activity's fields.
 */
package cn.com.garvalio.tocash;

import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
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
import cn.com.garvalio.bean.GetTradeDateBean;
import cn.com.garvalio.bean.ToCashBean;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.ListDialog;
import cn.com.garvalio.view.MessageDialog;
import cn.com.garvalio.view.SumInputEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BaseTocashRequestActivity extends BaseActivity {
	/*******************UI attribute********************************/
	protected ImageButton closeButton;
	protected ImageView backButton;
	protected TextView titleView;
	protected TextView userNameView;
	protected ImageView agreeCheckBox;
	protected RelativeLayout bankNameRowLayout;
	protected LinearLayout cashModeRowLayout;
	protected LinearLayout maxLimitLayout;
	protected RelativeLayout amountSectionLayout;
	protected RelativeLayout bankSectionLayout;
	protected TextView rulesView;
	protected ImageView bankLogoView;
	protected TextView bankNameView;
	protected TextView agreementView;
	protected TextView accountInfoView;
	protected TextView remainShareView;
	protected EditText amountInput;
	protected Button submitButton;
	protected ArrayAdapter<String> cashModeAdapter;
	protected Spinner cashModeSpinner;
	protected ListDialog bankPickerDialog;
	protected MessageDialog exitDialog;
	/*******************UI attribute********************************/
	
	protected String[] bankNames;
	/**
	 * Rows shown by the bank picker; rebuilt on each bank-row click and indexed by
	 * selectedBankIndex.
	 */
	protected ArrayList<String> bankList = new ArrayList<String>();
	/**
	 * Holdings for the current mode, replaced by CashModeSelectedListener with the "fundShareReal"
	 * or "fundShare" extra.
	 */
	ToCashBean.FundShare fundShare;
	private String bankNameAndAccount;
	protected ArrayList<GetTradeDateBean.TradeDate> tradeDates = new ArrayList<GetTradeDateBean.TradeDate>();
	/**
	 * Label of the selected spinner item, compared with the real-time label to choose which cap
	 * applies; null until the listener sets it.
	 */
	String cashMode;
	/**
	 * -1 means no pending bank choice; item clicks set it, and both confirm and cancel put it back
	 * to -1.
	 */
	protected int selectedBankIndex = -1;
	/**
	 * Starts true, so real-time cash-out passes the agreement check unless the box is toggled off.
	 */
	protected boolean agreed = true;
	
	/**
	 * Writes into the bound views, so it must run after they exist; the balance first shown is
	 * usable_remainshare of the "fundShareReal" extra.
	 */
	protected void initView() {
		titleView.setText("取现申请");
		userNameView.setText(UserSession.getCustomerTitle());
		initRules();
		fundShare = getIntent().getParcelableExtra("fundShareReal");
		bankNameAndAccount = fundShare.bank;
		remainShareView.setText(CommonUtils.formatMoney(fundShare.usable_remainshare)+"元");
		bankNameView.setText(bankNameAndAccount);
		CommonUtils.setBankIcon(fundShare.bankserial, bankLogoView);
		initCashModeSpinner();
		agreementView.append("我已阅读并接受");
		// The href value is never followed; only the range of the resulting URLSpan matters, since
		// the loop below swaps it for a RuleLinkSpan.
		agreementView.append(Html.fromHtml("<a href="+7+" ><u>" +  "《远帆资产网上直销货币基金T+0赎回业务协议》"+ "</u></a>"));  
		// Without LinkMovementMethod the TextView would not pass touches to the clickable spans.
		agreementView.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = agreementView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) agreementView.getText();
            // Copies the text, strips every span, then puts a clickable span over each former link
            // range; if the URLSpan stayed, a tap would try to open its href.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text); 
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) { 
                RuleLinkSpan myURLSpan = new RuleLinkSpan(this);
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
            } 
            agreementView.setText(style); 
        } 
	}
	
	
	/**
	 * 点击事件的监听，具体请阅读Android Annotation框架的说明
	 * @param view
	 */
	protected void onButtonClick(View view){	/**@Click注解所有的控件，统一从这里分发*/
		// Any id not listed falls to default and does nothing.
		switch (view.getId()) {
		case R.id.btn_title_left:
			finish();
			break;
		case R.id.rl_title_right:
			// A fresh dialog is built on each tap; its confirm listener logs out and its cancel
			// listener only dismisses.
			exitDialog = new MessageDialog(this);
			exitDialog.setTitle("温馨提示");
			exitDialog.setMessage("是否需要安全退出？");
			exitDialog.setConfirmListener(new ExitConfirmClickListener(this));
			exitDialog.setCancelListener(new ExitCancelClickListener(this));
			break;
		case R.id.btn_tocash_request:
			String sum = amountInput.getText().toString().trim();
			// The cap is ftmax_share_limit for real-time cash-out and usable_remainshare otherwise,
			// formatted to two decimals, e.g. "1234.5" becomes "1234.50".
			String tmpMaxMoney = new DecimalFormat("0.00").format(new Double(fundShare.usable_remainshare));
			long canCashMaxVal;
			// If either cap fails to parse, the raw value is logged and sendTimeoutMessage is
			// called instead of going on.
			try {
				if ("实时取现（当天无收益）".equals(cashMode)) {
					canCashMaxVal = SumInputEditText.toCents(new DecimalFormat("0.00").format(new Double(fundShare.ftmax_share_limit)));
				}else {
					canCashMaxVal = SumInputEditText.toCents(tmpMaxMoney);
				}
			} catch (Exception e) {
				if ("实时取现（当天无收益）".equals(cashMode)) {
					Logger.logError("TocashRequestActivity","最大可取金额格式异常，该值为："+fundShare.ftmax_share_limit);
				}else {
					Logger.logError("TocashRequestActivity","最大可取金额格式异常，该值为："+fundShare.usable_remainshare);
				}
				sendTimeoutMessage();
				return;
			}
			// A zero or negative cap ends the flow before the input is checked, and the dialog
			// shows the raw cap string.
			if (canCashMaxVal <= 0) {
				if ("实时取现（当天无收益）".equals(cashMode)) {
					new MessageDialog(this, "温馨提示", "您的最大提现金额为："+ fundShare.ftmax_share_limit+"元", "确定");
				}else {
					new MessageDialog(this, "温馨提示", "您的最大提现金额为："+ fundShare.usable_remainshare+"元", "确定");
				}
				return;
			}
			// A lone "." is not empty but has no digits, so it is refused here as well.
			if (TextUtils.isEmpty(sum) || ".".equals(sum)) {
				new MessageDialog(this, "温馨提示", "请输入您要取现的金额!", "确定");
				return;
			}
			long inputDataVal;
			try {
				inputDataVal = SumInputEditText.toCents(sum);
			} catch (Exception e) {
				Logger.logError("TocashRequestActivity", "取现的金额格式有误，sum = "+sum);
				new MessageDialog(this, "温馨提示", "您输入的金额格式有语，请重新输入", "确定");
				return;
			}
			// Both values come from toCents, so they are compared in the same unit.
			if (inputDataVal == 0) {
				new MessageDialog(this, "温馨提示", "取现金额不能为0!", "确定");
				return;
			}
			// An input equal to the formatted cap passes; only a larger value is refused.
			if (inputDataVal > canCashMaxVal) {
				new MessageDialog(this, "温馨提示", "取现金额不能大于可取余额!", "确定");
				return;
			}
			// The checkbox only matters in real-time mode; normal mode ignores agreed.
			if ("实时取现（当天无收益）".equals(cashMode) && !agreed) {
				new MessageDialog(this, "温馨提示", "请阅读并同意业务协议!", "确定");
				return;
			}
			double remainTotalSum;
			// Worked in double from the raw strings, not from the cent values, e.g. cap "500"
			// minus sum "120.5" gives 379.5.
			if ("实时取现（当天无收益）".equals(cashMode)) {
				remainTotalSum = (Double.parseDouble(fundShare.ftmax_share_limit) - Double.parseDouble(sum));
				
			}else {
				remainTotalSum = (Double.parseDouble(fundShare.usable_remainshare) - Double.parseDouble(sum));
			}
			// Sends the current mode's fundShare, the bank text, the trimmed sum, the remainder
			// and the mode label under these keys.
			Intent intent = TocashSureActivity_.createIntentBuilder(this).getIntent();
			intent.putExtra("fundShare", fundShare);
			intent.putExtra("bankNameAndAccount", bankNameAndAccount);
			intent.putExtra("sum", sum);
			intent.putExtra("remainTotalSum", remainTotalSum);
			intent.putExtra("toCashMehod", cashMode);
			startActivity(intent);
			break;
		case R.id.tocash_fundshare_agreement_cbox:
			// Flips agreed and swaps the checkbox drawable to match.
			if (agreed) {
				agreed = false;
				agreeCheckBox.setBackgroundResource(R.drawable.btn_unselect);
			}else {
				agreed = true;
				agreeCheckBox.setBackgroundResource(R.drawable.btn_select);
			}
			break;
		case R.id.rl_tocash_bank_select:
			// bankList is cleared first so repeated taps do not add duplicates; each tap builds a
			// new dialog whose three listeners share selectedBankIndex.
			bankNames = new String[]{bankNameAndAccount};
			bankList.clear();
			for (int i = 0; i < 5; i++) {
				bankList.add("Str"+i);
			}
			bankPickerDialog = new ListDialog(this, bankList, new BankItemClickListener(this), "请选择到账银行",new BankConfirmClickListener(this), new BankCancelClickListener(this));
			break;
		case R.id.layout_bottom:
			// Dials the second piece of the text split on colons, i.e. the part after the first
			// colon.
			String number = accountInfoView.getText().toString().split(":")[1];
			DialUtil.showDialConfirm(new MessageDialog(this), number, this);
			break;
		default:
			break;
		}
	}
	
	/**
	 * The order of adds fixes the positions: 0 is real-time and 1 is normal; the listener compares
	 * labels, not positions.
	 */
	private void initCashModeSpinner(){
		cashModeAdapter = new ArrayAdapter<String>(this,R.layout.my_simple_spinner_item);
		cashModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cashModeAdapter.add("实时取现（当天无收益）");
		cashModeAdapter.add("普通取现（当天有收益）");
		cashModeSpinner.setAdapter(cashModeAdapter);
		cashModeSpinner.setOnItemSelectedListener(new CashModeSelectedListener(this));
	}
	
	protected void initRules() {
		String rules = "1. 普通取现方式无额度限制，取现申请当天仍享受收益。正常情况下，取现资金下一个工作日早上9:30即可加急划出（仅支持直连银行卡）。\n"
				+ "2. 实时取现等同于货币基金T+0赎回业务，每日最多可提交3笔T+0快速赎回申请，快速赎回单笔交易限额最高20万份、日累计限额20万份；T+0快速赎回申请一旦提交，不允许撤单。更多业务规则请阅读";
		rulesView.setText(rules);
		// The href is built from the rules length, but its value is never followed; the loop below
		// puts an AgreementLinkSpan over the link's range.
		rulesView.append(Html.fromHtml("<a href="+rules.length()+" ><u>" +  "《远帆资产网上直销货币基金T+0赎回业务规则》"+ "</u></a>"));  
		// Appended after the link so the third rule follows it on a new line.
		rulesView.append("\n3. 如遇巨额赎回（即基金遭遇超过上一日总份额10%的情形），则处理方式为“继续赎回”，当日不能全部赎回的部分推延至下一工作日。");
		rulesView.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = rulesView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) rulesView.getText();
            // Same span swap as in initView: copy, clear all spans, then re-add a clickable span
            // for each former URLSpan range.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text); 
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) { 
                AgreementLinkSpan myURLSpan = new AgreementLinkSpan(this);
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
            } 
            rulesView.setText(style); 
        } 
	}
}
