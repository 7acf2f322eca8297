/*
 * Fills in the deposit-success screen and handles its clicks. bindResult reads the manual-save
 * flag, the net value and FundTrade parcels, the amount, the account, the day of month and a
 * timestamp from the launching Intent. It then shows either a one-off deposit receipt or a monthly
 * automatic-plan summary with a note panel. The sum, isManualSave and dayOfMonth fields are kept
 * so that onButtonClick can forward them to the more-info screen.
 */
package cn.com.garvalio.save;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.GlobalFlags;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.ApplysumBean;
import cn.com.garvalio.bean.QueryNetvalue;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.UserSession;

public class BaseSaveResultSuccessActivity
  extends BaseActivity
{
  protected ImageButton closeButton;
  protected ImageView resultIcon;
  protected TextView doneText;
  protected TextView statusText;
  protected TextView noteTextView;
  protected RelativeLayout backLayout;
  protected TextView titleText;
  protected LinearLayout dateLayout;
  protected TextView dateText;
  protected TextView dayOfMonthText;
  protected TextView fundNameText;
  protected LinearLayout amountLayout;
  protected TextView fundNameValueText;
  protected TextView customerAccountText;
  protected TextView netValueText;
  protected TextView dateValueText;
  protected TextView accountText;
  protected TextView noteText;
  protected TextView dayText;
  protected LinearLayout noteLayout;
  protected LinearLayout autoLayout;
  private boolean isManualSave;
  private QueryNetvalue.Netvalue netValue;
  private ApplysumBean.FundTrade fundTrade;
  private String sum;
  private String customerAccount;
  private int dayOfMonth;
  
  protected void bindResult()
  {
    // Raises the shared global flag on every bind, in both branches.
    GlobalFlags.refreshAssets = true;
    this.isManualSave = getIntent().getBooleanExtra("isManualSaveIn", true);
    this.netValue = ((QueryNetvalue.Netvalue)getIntent().getParcelableExtra("Netvalue"));
    this.fundTrade = ((ApplysumBean.FundTrade)getIntent().getParcelableExtra("FundTrade"));
    
    this.sum = getIntent().getStringExtra("sum");
    this.customerAccount = getIntent().getStringExtra("costomer_account");
    // Defaults to day 1 when the extra is absent.
    this.dayOfMonth = getIntent().getIntExtra("day", 1);
    
    String str2 = getIntent().getStringExtra("timestamp");
    
    String str1 = "";
    
    if (this.isManualSave)
    {
      // Only a kkstat of "2" gives the final success text; any other value, null included, shows
      // the submitted-application text. fundTrade and netValue must be non-null in this branch.
      if ("2".equals(this.fundTrade.kkstat)) {
        this.statusText.setText("存入成功！");
      }
      else {
        this.statusText.setText("存入申请提交成功！");
      }
      str1 = "将从您的账户进行实时扣款";
      this.fundNameValueText.setText(this.netValue.fundname);
      
      this.customerAccountText.setText(this.customerAccount);
      
      // The formatted amount gets a 元 suffix and goes into fundNameText, while the fund name went
      // into fundNameValueText.
      this.fundNameText.setText(new StringBuilder(String.valueOf(CommonUtils.formatMoney(this.fundTrade.applysum))).append("元").toString());
      
      this.accountText.setText(this.fundTrade.kkstatName);
      
      // The timestamp extra is shown in netValueText here, and in dateText for an automatic plan.
      this.netValueText.setText(str2);
      
      this.dateValueText.setText(this.fundTrade.current_workdate);
      
      this.noteLayout.setVisibility(View.GONE);
    }
    else
    {
      str1 = "将按定存日期从您的账户实时扣款！";
      this.statusText.setText("自动存入设置成功！");
      // For dayOfMonth 15 this reads 每月第15日.
      this.dayOfMonthText.setText("每月第" + this.dayOfMonth + "日");
      this.dateText.setText(str2);
      
      this.noteLayout.setVisibility(View.VISIBLE);
      this.dayText.setText("1.请确保您的银行卡有足够资金，在扣款日规定时间扣款失败的，则当期定投交易失败；如连续三期扣款失败，该定期充值计划将自动终止。\n2.如需变更、暂停、终止自动存入计划，请访问示例公司网上交易系统进行设置。");
    }
    
    
    this.resultIcon.setVisibility(View.GONE);
    this.doneText.setText("完成");
    this.titleText.setText(this.isManualSave ? "存入结果" : "自动存入结果");
    
    this.noteTextView.setText(str1);
    
    // 8 and 0 are View.GONE and View.VISIBLE: a manual save hides the date block and shows the
    // amount block, and an automatic plan does the reverse.
    this.dateLayout.setVisibility(this.isManualSave ? 8 : 0);
    
    this.amountLayout.setVisibility(this.isManualSave ? 0 : 8);
    
    this.closeButton.setImageResource(R.drawable.icon_home);
  }
  
  protected void onButtonClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.btn_title_left: 
      UserSession.broadcastRootClosed(this);
      break;
    case R.id.rl_title_right: 
      // Only sum, the mode flag and day are passed on; the parcels, the account and the timestamp
      // are not.
      Intent localIntent = SaveResultSuccessManualMoreInfoActivity_.createIntentBuilder(this).getIntent();
      localIntent.putExtra("sum", this.sum);
      localIntent.putExtra("isManualSaveIn", this.isManualSave);
      localIntent.putExtra("day", this.dayOfMonth);
      startActivity(localIntent);
      break;
    case R.id.layout_bottom: 
      // Same colon split as on the failure screen: the part after the first colon of noteText is
      // offered for dialing, and text without a colon throws.
      String str = ((String)this.noteText.getText().toString().split(":")[1]).toString();
      DialUtil.showDialConfirm(new cn.com.garvalio.view.MessageDialog(this), str, this);
    }
  }
}
