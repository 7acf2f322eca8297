/*
 * Handles the edit action on a card row by storing the tapped account on the activity and
 * branching on its mobilPay value. Value "2" opens the card-modification screen with the account's
 * fields, and value "4" shows a tip dialog whose buttons open help or close it. Any other value
 * does nothing.
 */
package cn.com.garvalio.more;

import cn.com.garvalio.adapter.OnEditListener;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.view.MessageDialog;

class AccountItemClickListener implements OnEditListener {

	final MyBankCardBaseActivity activity;

	AccountItemClickListener(MyBankCardBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEdit(int position) {
		activity.selectedAccount = activity.accounts.get(position);

		String mobilPay = activity.selectedAccount.mobilPay;

		if ("2".equals(mobilPay)) {
			ActivityLauncher.openModifyBankCard(activity.activity,
					activity.selectedAccount.bankacco,
					activity.selectedAccount.bankname,
					activity.selectedAccount.idtype,
					activity.selectedAccount.idno,
					activity.selectedAccount.bankserial,
					activity.selectedAccount.capitalmode_id,
					activity.selectedAccount.tradeacco);
		} else if ("4".equals(mobilPay)) {
			activity.messageDialog = new MessageDialog(activity,
					"请访问示例基金官网（www.fund.example）签约开通手机存入功能。", "温馨提示", "查看帮助", "取消",
					new HelpClickListener(this), new DismissClickListener(this));
		}
	}
}
