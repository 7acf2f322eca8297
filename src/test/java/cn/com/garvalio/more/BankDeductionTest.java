/*
 * Tests the screen that enables deduction for a card, reached from the 开通 link of a card added
 * with mobilPay "2". Submit opens a password dialog, and confirming it sends the request and
 * starts the ChinaPay screen. pay() plays that screen with a chosen outcome, and the OK result
 * goes back to the list, which reloads. The server's mobilPay value shows whether enabling took
 * place.
 */
package cn.com.garvalio.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import cn.com.garvalio.R;
import cn.com.garvalio.util.UserSession;

public class BankDeductionTest extends BankTestBase {

	/**
	 * Kept so pay() can pause and resume this screen around the ChinaPay activity it starts.
	 */
	private ActivityController<PersonalCenterModifyBankCardActivity_> screen;
	private PersonalCenterModifyBankCardActivity_ modify;

	/** Opens "enable deduction" from the 开通 link of a card that supports it. */
	private void openModify() throws Exception {
		addAccount("T0002", "6228480000123456789", "2");
		openCards(2);
		rowText(1, R.id.tv_item_personal_center_my_bank_open).performClick();
		// The list starts this screen for a result, and followForResult records that request so
		// returnOkToCards can answer it later.
		screen = followForResult(cards, PersonalCenterModifyBankCardActivity_.class);
		modify = screen.get();
	}

	/** Opens the trade-password dialog, types the password and confirms it. */
	private void enterPassword(String password) {
		modify.submitButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.et_dialog_input)).setText(password);
		dialog.findViewById(R.id.tv_dialog_input_sure).performClick();
	}

	@Test
	public void enablesDeductionWithThePasswordAndAPaidOrder() throws Exception {
		openModify();
		assertEquals("确认银行信息", modify.titleView.getText().toString());
		assertEquals("中国农业银行", modify.bankNameView.getText().toString());
		assertEquals("6228480000123456789", modify.bankAccountView.getText().toString());
		enterPassword("abc123");
		pay(modify, screen, true);
		waitFor(() -> modify.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
		// The list reloads only once it gets RESULT_OK back. After that the server's mobilPay for
		// the added card reads "1" and the row eventually reads 支持.
		returnOkToCards();
		waitFor(() -> "1".equals(tradeaccos().get(1).getAsJsonObject().get("mobilPay").getAsString()));
		waitFor(() -> {
			// populateItems runs on every poll because the rows are only rebuilt as views after
			// the asynchronous reload lands.
			shadowOf(cards.cardListView).populateItems();
			return "支持".equals(rowText(1, R.id.tv_item_personal_center_my_bank_deduction_method).getText().toString());
		});
	}

	@Test
	public void needsTheAgreementAndATradePassword() throws Exception {
		openModify();
		// The agreement checkbox starts checked: one click unchecks it so submit is refused with
		// the agreement dialog, and the second click restores it.
		modify.agreeCheckbox.performClick();
		modify.submitButton.performClick();
		assertEquals("请阅读并同意《示例资管电子交易协议》", dialogMessage());
		modify.agreeCheckbox.performClick();
		// A password of only spaces counts as empty, so the toast shows and no ChinaPay screen is
		// started.
		enterPassword("  ");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(modify).getNextStartedActivity());
	}

	@Test
	public void aWrongTradePasswordEnablesNothing() throws Exception {
		openModify();
		enterPassword("wrong1");
		// Even with a paid order, a wrong password leaves mobilPay at "2" and keeps the screen
		// open behind the error dialog.
		pay(modify, screen, true);
		waitFor(() -> showing("交易密码错误"));
		assertFalse(modify.isFinishing());
		assertEquals("2", tradeaccos().get(1).getAsJsonObject().get("mobilPay").getAsString());
	}

	@Test
	public void dialsExitsSafelyAndGoesBack() throws Exception {
		openModify();
		// The bottom bar only asks before dialing; that dialog is left unanswered here and the
		// exit dialog follows it.
		modify.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		modify.findViewById(R.id.rl_title_right).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		assertFalse(UserSession.isLoggedIn());
		modify.findViewById(R.id.btn_title_left).performClick();
		assertTrue(modify.isFinishing());
	}
}
