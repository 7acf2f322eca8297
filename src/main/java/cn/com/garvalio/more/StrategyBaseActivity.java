/*
 * Strategy screen whose title, login and help rows all route through onViewClick by view id. Help
 * rows open the help detail screen using a shared intent and a help number per row. The
 * title-right area either starts login or asks about exiting, depending on the login label that
 * onResume refreshes.
 */
package cn.com.garvalio.more;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

public class StrategyBaseActivity extends BaseActivity {

	protected RelativeLayout contentLayout;

	protected ImageButton backButton;

	protected TextView loginView;

	protected TextView tipView;

	protected ImageView logoView;

	protected TextView titleView;

	protected MessageDialog messageDialog;

	protected boolean loggedIn = false;

	protected void initView() {

		titleView.setText("赚钱攻略");

	}

	protected void startHelpPage(Intent intent, int helpsNum) {
		intent.putExtra("helpsNum", helpsNum);
		startActivity(intent);
	}

	protected void onViewClick(View view) {

		// One intent carrying the common extras is built on every click, even for ids that never
		// use it; startHelpPage only adds helpsNum.
		Intent intent = new Intent();
		intent.setClass(StrategyBaseActivity.this, MoreLambDetailActivity_.class);
		intent.putExtra("isFromLamb", true);
		intent.putExtra("where", "Strategy");
		intent.putExtra("title", "使用帮助");

		switch (view.getId()) {
		case R.id.btn_title_left:
			finish();
			break;
		case R.id.rl_title_right:
			// The choice depends on the label's text, so it relies on updateLoginStatus having set
			// that text in onResume.
			if ("登录".equals(loginView.getText())) {
				UserSession.startLoginActivity(StrategyBaseActivity.this, true);
			} else {
				messageDialog = new MessageDialog(StrategyBaseActivity.this,
						"是否需要安全退出？",
						new StrategyExitClickListener(this), null);
			}
			break;
		case R.id.tv1:
			startHelpPage(intent, 3);
			break;
		case R.id.tv2:
			startHelpPage(intent, 5);
			break;
		case R.id.tv3:
			startHelpPage(intent, 7);
			break;
		case R.id.tv4:
			startHelpPage(intent, 8);
			break;
		case R.id.tv5:
			startHelpPage(intent, 4);
			break;
		case R.id.tv6:
			startHelpPage(intent, 2);
			break;
		case R.id.tv7:
			startHelpPage(intent, 1);
			break;
		case R.id.tv8:
			startHelpPage(intent, 9);
			break;
		case R.id.tv9:
			MoreLambActivity_.intent(StrategyBaseActivity.this).launch();

			break;
		case R.id.layout_bottom:
			// Takes the part after the first colon, so "Tel:12345" gives "12345". A label without
			// a colon throws ArrayIndexOutOfBoundsException.
			String phoneNum = tipView.getText().toString().split(":")[1];
			DialUtil.showDialConfirm(new MessageDialog(StrategyBaseActivity.this), phoneNum,
					StrategyBaseActivity.this);

			break;
		}
	}

	@Override
	protected void onResume() {
		CommonUtils.updateLoginStatus(loginView, logoView);
		super.onResume();
	}
}
