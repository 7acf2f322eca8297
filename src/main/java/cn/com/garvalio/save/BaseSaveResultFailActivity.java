/*
 * Fills in the failed-deposit result screen and handles its clicks. bindResult reads the
 * manual-save flag, the FundTrade parcel and an error message from the launching Intent. For a
 * manual save it shows the trade's explanation, otherwise the passed error text. onButtonClick
 * branches on the view id: go home, ask before a secure exit, start a new deposit, or offer to
 * dial a number taken from the bottom text.
 */
package cn.com.garvalio.save;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.ApplysumBean;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.UserSession;

public class BaseSaveResultFailActivity
  extends BaseActivity
{
  protected ImageButton closeButton;
  protected RelativeLayout backLayout;
  protected TextView doneText;
  protected TextView titleText;
  protected ImageView resultIcon;
  protected TextView sumText;
  protected TextView statusText;
  protected TextView messageText;
  protected LinearLayout buttonLayout;
  cn.com.garvalio.view.MessageDialog exitDialog;
  private boolean isManualSave;
  private ApplysumBean.FundTrade fundTrade;
  
  protected void bindResult()
  {
    this.doneText.setText(UserSession.getCustomerTitle());
    // A missing extra counts as a manual save, so the FundTrade extra is then needed for the
    // explanation shown below.
    this.isManualSave = getIntent().getBooleanExtra("isManualSaveIn", true);
    this.fundTrade = ((ApplysumBean.FundTrade)getIntent().getParcelableExtra("FundTrade"));
    
    String str = getIntent().getStringExtra("errorMsg");
    
    this.titleText.setText("存入结果");
    this.statusText.setText("存入失败");
    if (this.isManualSave) {
      this.messageText.setText(this.fundTrade.explain);
    }
    else {
      this.messageText.setText(str);
    }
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
      // The dialog is kept in exitDialog because ExitDialogConfirmListener dismisses it through
      // that field.
      this.exitDialog = new cn.com.garvalio.view.MessageDialog(this, "是否需要安全退出？", new ExitDialogConfirmListener(this), null);
      
      break;
    case R.id.btn_save_in: 
      SaveActivity_.intentBuilder(this).start();
      break;
    case R.id.layout_bottom: 
      // Takes the piece after the first colon, e.g. "label:value" gives "value"; text with no
      // colon makes index 1 out of range.
      String str = ((String)this.sumText.getText().toString().split(":")[1]).toString();
      DialUtil.showDialConfirm(new cn.com.garvalio.view.MessageDialog(this), str, this);
    }
  }
}
