/*
 * Handles a delete request on a card row: it records that row's trade account on the activity,
 * masks the card number and opens a confirmation dialog whose confirm button cancels the account.
 */
package cn.com.garvalio.more;

import cn.com.garvalio.adapter.OnDeleteListener;
import cn.com.garvalio.view.MessageDialog;

class AccountCancelListener implements OnDeleteListener {

	final MyBankCardBaseActivity activity;

	AccountCancelListener(MyBankCardBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDelete(final int position) {
		activity.selectedTradeAcco = activity.accounts.get(position).tradeacco;
		String bankacco = activity.accounts.get(position).bankacco;

		// Keeps the first and last four characters, so 1234567890123456 becomes 1234****3456. Null
		// values and values of four or fewer characters are shown whole.
		if (bankacco != null && bankacco.length() > 4) {
			bankacco = bankacco.substring(0, 4)
					+ "****"
					+ bankacco.substring(bankacco.length() - 4,
							bankacco.length());
		}

		activity.messageDialog = new MessageDialog(activity, "是否注销账号" + bankacco
				+ "?", new ConfirmCancelClickListener(this, position), null);
	}
}
