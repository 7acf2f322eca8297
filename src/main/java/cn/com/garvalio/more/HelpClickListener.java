/*
 * Help button of the mobile-pay tip dialog: it dismisses the dialog and opens the help detail
 * screen, passing help number 21, the isFromLamb flag and a fixed title as extras.
 */
package cn.com.garvalio.more;

import android.content.Intent;
import android.view.View;

class HelpClickListener implements View.OnClickListener {

	final AccountItemClickListener owner;

	HelpClickListener(AccountItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.messageDialog.dismiss();

		Intent intent = new Intent();
		intent.setClass(owner.activity.activity,
				MoreLambDetailActivity_.class);
		intent.putExtra("helpsNum", 21);
		intent.putExtra("isFromLamb", true);
		intent.putExtra("title", "使用帮助");
		owner.activity.startActivity(intent);
	}
}
