/*
 * Tests the add-card screen opened for a result from the card list. Each test picks a bank and
 * waits until the screen has loaded that bank's verify type. Depending on the type, the test sends
 * an SMS code and then pays a ChinaPay order or queries it directly. Finally it hands the result
 * back to the list and checks the new row and the server's trade accounts. Further tests cover
 * validation order, a failed order query and the screen's links.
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

import android.app.Activity;
import android.view.View;
import cn.com.garvalio.R;
import cn.com.garvalio.util.UserSession;
import server.StubServer;

public class BankAddCardTest extends BankTestBase {

	/**
	 * The controller is kept so the payment step and the result hand-back can drive this screen.
	 */
	private ActivityController<PersonalCenterAddBankCardActivity_> screen;
	private PersonalCenterAddBankCardActivity_ add;

	/** Opens "add a card" from the list, and waits for the bank list; picks the bank at `bank`. */
	private void openAddCard(int bank) throws Exception {
		openCards(1);
		cards.findViewById(R.id.rl_personal_center_mybankcard_add).performClick();
		screen = followForResult(cards, PersonalCenterAddBankCardActivity_.class);
		add = screen.get();
		// The spinner must hold all three seeded banks before a selection is made.
		waitFor(() -> add.bankSpinner.getAdapter() != null && add.bankSpinner.getAdapter().getCount() == 3);
		add.bankSpinner.setSelection(bank);
		// The verify type loads after a bank is selected, so the test waits until it matches that
		// bank's verifyType in the server state.
		waitFor(() -> add.verifyType.equals(server.state.getAsJsonArray("banks").get(bank).getAsJsonObject().get("verifyType").getAsString()));
		// The card number ends in 7665, which the new row later shows as its tail.
		add.bankCardInput.setText("6222020200998877665");
	}

	/** Asks for an SMS code for the phone and returns the code the server kept. */
	private String sendCode(String phone) {
		add.phoneInput.setText(phone);
		add.getCodeButton.performClick();
		waitFor(() -> showing("验证码已发送"));
		// The stub server keeps each sent code under smsCodes, keyed by phone number.
		return server.state.getAsJsonObject("smsCodes").get(phone).getAsString();
	}

	/** Hands the finished screen's result back to the list, as the system would. */
	private void returnToCards() {
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		returnOkToCards();
		// The list grows from the one seeded card to two.
		waitFor(() -> cards.cardListView.getAdapter().getCount() == 2);
	}

	@Test
	public void addsACardAfterTheSmsCodeAndAPaidChinaPayOrder() throws Exception {
		openAddCard(0);
		assertEquals("增加银行卡", add.titleView.getText().toString());
		String code = sendCode("13800138000");
		// While the countdown runs, the button text ends in "秒" and the button cannot be clicked.
		waitFor(() -> add.getCodeButton.getText().toString().endsWith("秒"));
		assertFalse(add.getCodeButton.isClickable());
		add.verifyCodeInput.setText(code);
		add.submitButton.performClick();
		pay(add, screen, true);
		waitFor(() -> add.isFinishing());
		returnToCards();
		assertEquals("尾号7665", rowText(1, R.id.tv_personal_center_my_bank_card_number).getText().toString());
		assertEquals("中国工商银行", tradeaccos().get(1).getAsJsonObject().get("bankname").getAsString());
	}

	@Test
	public void aBankOfType2IsQueriedWithoutThePayScreen() throws Exception {
		// Bank 1 has type 2, so submit queries the order directly and starts no pay screen.
		openAddCard(1);
		add.verifyCodeInput.setText(sendCode("13800138000"));
		add.submitButton.performClick();
		waitFor(() -> add.isFinishing());
		assertNull(shadowOf(add).getNextStartedActivity());
		returnToCards();
	}

	@Test
	public void aFailedOrderQueryShowsTheServersMessageAndHidesTheProgress() throws Exception {
		server.on("queryChinaPay", call -> StubServer.fail("-1", "订单不存在"));
		openAddCard(1);
		add.verifyCodeInput.setText(sendCode("13800138000"));
		add.submitButton.performClick();
		// The failure message must show, and no dialog holding the progress bar may still be
		// showing.
		waitFor(() -> showing("订单不存在") && ShadowDialog.getShownDialogs().stream()
				.noneMatch(dialog -> dialog.isShowing() && dialog.findViewById(R.id.pb_alert_progress) != null));
		assertFalse(add.isFinishing());
	}

	@Test
	public void aBankOfType3HidesTheSmsRowAndAnUnpaidOrderOpensNothing() throws Exception {
		openAddCard(2);
		assertEquals(View.GONE, add.smsLayout.getVisibility());
		add.submitButton.performClick();
		pay(add, screen, false);
		// Nothing may follow: a query started by mistake would have finished the screen by then.
		long end = System.currentTimeMillis() + 1000;
		waitFor(() -> System.currentTimeMillis() > end);
		assertFalse(add.isFinishing());
		// An unpaid order leaves the server with only the one seeded trade account.
		assertEquals(1, tradeaccos().size());
	}

	@Test
	public void checksTheCardThePhoneTheAgreementAndTheCode() throws Exception {
		openAddCard(0);
		// With the card number empty, both the code button and submit stop at the card check
		// first.
		add.bankCardInput.setText("");
		add.getCodeButton.performClick();
		assertEquals("请输入银行卡号", dialogMessage());
		add.submitButton.performClick();
		assertEquals("请输入银行卡号", dialogMessage());
		add.bankCardInput.setText("6222020200998877665");
		add.phoneInput.setText("12345");
		add.getCodeButton.performClick();
		assertEquals("请输入正确的手机号码", dialogMessage());
		add.agreeImage.performClick();
		add.submitButton.performClick();
		assertEquals("请阅读并同意《示例公司电子交易协议》", dialogMessage());
		// The agreement is ticked again so the wrong code reaches the server, which rejects it and
		// opens nothing.
		add.agreeImage.performClick();
		sendCode("13800138000");
		add.verifyCodeInput.setText("000000x");
		add.submitButton.performClick();
		waitFor(() -> showing("验证码错误"));
		assertNull(shadowOf(add).getNextStartedActivity());
	}

	@Test
	public void opensTheAgreementDialsExitsSafelyAndGoesBack() throws Exception {
		openAddCard(0);
		add.agreementLink.performClick();
		assertEquals(MoreLambDetailActivity_.class.getName(),
				shadowOf(add).getNextStartedActivity().getComponent().getClassName());
		add.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		add.findViewById(R.id.rl_title_right).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		// Confirming the safe exit logs the user out.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		assertFalse(UserSession.isLoggedIn());
		add.findViewById(R.id.btn_title_left).performClick();
		assertTrue(add.isFinishing());
	}
}
