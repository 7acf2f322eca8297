/*
 * Click handler for SaveActivity's warning dialog that closes the dialog and then opens the
 * bank-card modification page.
 */
package cn.com.garvalio.save;

import android.view.View;

import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.UserSession;

class ConfirmPaymentListener implements View.OnClickListener {
	final SaveActivity page;
	ConfirmPaymentListener(SaveActivity page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		page.warningDialog.dismiss();// 关闭弹出窗口
		// Reads page.prepareOrder at click time, so the spinner's latest order is sent, together
		// with the session's ID type and number.
		ActivityLauncher.openModifyBankCard(page.activity, 
				page.prepareOrder.bankaccoNum, page.prepareOrder.bankname,  
				UserSession.getIdTypeName(), UserSession.getIdCardNumber(), 
				page.prepareOrder.bankserial, page.prepareOrder.capicalmode, 
				page.prepareOrder.tradeacco);
	}
}
