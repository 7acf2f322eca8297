/*
 * Shows the electronic agreement screen. setupViews sets the title, hides contentLayout and
 * underlines the three agreement links. handleClick opens the agreement matching the clicked link
 * through ActivityLauncher, or finishes on the title back button.
 */
package cn.com.garvalio.open_account;

import android.graphics.Paint;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.util.ActivityLauncher;

/**
 * 电子协议页面
 */
public class OpenAccountAgreementsActivity extends BaseActivity {

	protected ImageView headerImage;
	protected ImageButton backButton;
	protected TextView titleText;
	protected TextView rightText;

	protected RelativeLayout contentLayout;
	protected TextView agreementOne;
	protected TextView agreementTwo;
	protected TextView agreementThree;

	protected void setupViews() {
		titleText.setText("电子协议");
		contentLayout.setVisibility(android.view.View.INVISIBLE);

		// setFlags replaces every paint flag with underline alone, so anti-aliasing has to be set
		// after it or it would be cleared.
		agreementOne.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementOne.getPaint().setAntiAlias(true);// 设置画笔抗锯齿

		agreementTwo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementTwo.getPaint().setAntiAlias(true);// 设置画笔抗锯齿

		agreementThree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementThree.getPaint().setAntiAlias(true);// 设置画笔抗锯齿
	}

	protected void handleClick(android.view.View view) {
		// Clicks on views with any other id do nothing.
		switch (view.getId()) {
		case R.id.tv_tip1:
			ActivityLauncher.openElectronicTradeAgreement(activity);
			break;
		case R.id.tv_tip2:
			ActivityLauncher.openDirectSaleTransferRules(activity);
			break;
		case R.id.tv_tip3:
			ActivityLauncher.openInvestorRights(activity);
			break;
		case R.id.btn_title_left:
			finish();
			break;
		default:
			break;
		}
	}
}
