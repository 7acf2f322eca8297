/*
 * Drives the account-opening flow end to end on Robolectric against the in-memory server that
 * AppTestBase exposes as server: step one checks the card and pays, step two collects details and
 * creates the user, step three hands over to login, and the risk questionnaire and agreement
 * screens are tested along the way. Each test launches or builds a screen, fills its fields,
 * clicks views by id and uses waitFor until asynchronous server replies land, then asserts on
 * views, dialog messages, started intents or the users stored on the server. follow(...) returns
 * the running activity for the screen just started, so one test walks from step two through login
 * and back into the questionnaire. reset runs before every test because the payment flag and the
 * session's user agent are static and would otherwise carry over.
 */
package cn.com.garvalio.open_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hxcr.chinapay.util.Utils;

import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryChinaPayBean.ChinaPayDetail;
import cn.com.garvalio.login.LoginActivity_;
import cn.com.garvalio.more.MoreLambDetailActivity_;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.UserSession;
import server.StubServer;

public class OpenAccountTest extends AppTestBase {

	/**
	 * The fixture ID serves as the new account's identity number and later as the login name;
	 * aBadIdNumberSendsNoCode uses a number that differs from it only in the last character and is
	 * rejected, so changing this value can make the valid path fail the same check.
	 */
	private static final String ID = "110101199003071233";

	@Before
	public void reset() {
		// stepOneChecksTheCardAndPaysThenOpensStepTwo sets the paid flag to true partway through,
		// so every test has to start from false here.
		Utils.setPaid(false);
		UserSession.setUserAgent(null);
	}

	@Test
	public void stepOneChecksTheCardAndPaysThenOpensStepTwo() throws Exception {
		// Step one is reached the way a user reaches it, from the login screen's title-right
		// button, so it starts with whatever intent the login screen builds.
		LoginActivity_ login = launch(LoginActivity_.class, new Intent());
		login.findViewById(R.id.rl_title_right).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		// A controller is built here instead of using launch because step one's return from
		// payment is driven later with pause().resume().
		ActivityController<OpenAccountActivity1_> controller = Robolectric.buildActivity(OpenAccountActivity1_.class, intent).setup();
		OpenAccountActivity1_ step1 = controller.get();
		// The bank list loads from the server, so the test waits until it holds all three entries;
		// the first one is selected by default.
		waitFor(() -> step1.bankSpinner.getCount() == 3);
		assertEquals("中国工商银行", step1.bankSpinner.getSelectedItem());
		// The icon for the selected bank is set on the long-term check's background after the list
		// arrives, which needs a second wait.
		waitFor(() -> step1.longTermCheck.getBackground() != null);
		assertEquals(R.drawable.icon_bank_002, shadowOf(step1.longTermCheck.getBackground()).getCreatedFromResId());

		// Digits go in one at a time at the cursor, as typing would, so the card field's watcher
		// runs after each one; the 19 digits come out in groups of 4, 4, 4, 4 and 3 joined by
		// spaces.
		for (char digit : "6222020200112233445".toCharArray()) {
			step1.cardNumberEdit.getText().insert(step1.cardNumberEdit.getSelectionEnd(), String.valueOf(digit));
		}
		assertEquals("6222 0202 0011 2233 445", step1.cardNumberEdit.getText().toString());

		// Tapping the woman row stores sex as "0" and switches that row's icon to the selected
		// drawable.
		step1.findViewById(R.id.ll_open_sex_woman).performClick();
		assertEquals("0", step1.sex);
		assertEquals(R.drawable.btn_select, shadowOf(step1.femaleIcon.getBackground()).getCreatedFromResId());
		// After this single tap on the agree icon, agreed is false, so pressing next here checks
		// the refusal; the second tap at the end of this block restores agreement before the form
		// is filled.
		step1.findViewById(R.id.iv_open_select).performClick();
		step1.findViewById(R.id.btn_open_next).performClick();
		assertFalse(step1.agreed);
		// The tips link opens the agreement screen, which agreementsOpenTheirTexts tests on its
		// own.
		step1.findViewById(R.id.tv_open_tips).performClick();
		assertEquals(OpenAccountAgreementActivity_.class.getName(), shadowOf(step1).getNextStartedActivity().getComponent().getClassName());
		step1.findViewById(R.id.iv_open_select).performClick();

		step1.realNameEdit.setText("李四");
		step1.idNumberEdit.setText(ID);
		step1.phoneEdit.setText("13900139000");
		// With a valid name, ID and phone, asking for a code shows the sent message and the code
		// button starts a countdown ending in the seconds character.
		step1.findViewById(R.id.btn_open_code).performClick();
		waitFor(() -> "验证码已发送".equals(dialogMessage()));
		assertTrue(step1.sendCodeButton.getText().toString().endsWith("秒"));

		// The server keeps each sent code in state under smsCodes, keyed by phone number, so the
		// test reads back the code that was actually sent.
		step1.verifyCodeEdit.setText(server.state.getAsJsonObject("smsCodes").get("13900139000").getAsString());
		// With the paid flag set, next runs the card check and payment; the screen it starts is
		// followed, and pausing and resuming step one, as a return from that screen would, is what
		// makes step one start step two.
		Utils.setPaid(true);
		step1.findViewById(R.id.btn_open_next).performClick();
		waitFor(() -> shadowOf(step1).peekNextStartedActivity() != null);
		follow(step1);
		controller.pause().resume();
		waitFor(() -> shadowOf(step1).peekNextStartedActivity() != null);
		Intent step2 = shadowOf(step1).getNextStartedActivity();
		assertEquals(OpenAccountActivity2_.class.getName(), step2.getComponent().getClassName());
		// Step two receives the checked card as a parcelable ChinaPayDetail; the card number
		// arrives without the display spaces, and the phone travels under the extra key "moblie"
		// as spelled.
		ChinaPayDetail detail = step2.getParcelableExtra("chinaPayDetail");
		assertEquals(ID, detail.identityno);
		assertEquals("6222020200112233445", detail.bankacco);
		assertEquals("0", step2.getStringExtra("sex"));
		assertEquals("13900139000", step2.getStringExtra("moblie"));
	}

	@Test
	public void stepTwoOpensTheAccountWhichThenLogsIn() throws Exception {
		// stepTwoIntent builds the same extras step one sends, so step two can be tested without
		// running the card check.
		OpenAccountActivity2_ step2 = launch(OpenAccountActivity2_.class, stepTwoIntent());
		waitFor(() -> step2.occupationSpinner.getCount() == 4);
		assertEquals("李四", step2.nameView.getText().toString());
		assertEquals("13900139000", step2.phoneEdit.getText().toString());

		// DatePickerDialog months are zero-based, so updateDate(2036, 4, 9) is 9 May and the field
		// shows 2036-05-09; checking long term afterwards clears the date field.
		step2.findViewById(R.id.btn_id_card_invalid_date).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2036, 4, 9);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "2036-05-09".equals(step2.expiryDateEdit.getText().toString()));
		assertFalse(step2.longTermCheckBox.isChecked());
		step2.findViewById(R.id.tv_changqi).performClick();
		assertTrue(step2.longTermCheckBox.isChecked());
		assertEquals("", step2.expiryDateEdit.getText().toString());

		step2.findViewById(R.id.btn_risk).performClick();
		// The request intent is kept before following, because the questionnaire's result is
		// handed back to step two by hand with receiveResult once the result dialog is confirmed.
		Intent request = shadowOf(step2).peekNextStartedActivityForResult().intent;
		PersonalCenterRiskActivity_ risk = follow(step2);
		// Answering option 1 on all three questions gives the profile that step two then shows in
		// riskView.
		answerRisk(risk, 1);
		assertEquals("您的风险偏好：稳健型", dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		assertTrue(risk.isFinishing());
		shadowOf(step2).receiveResult(request, Activity.RESULT_OK, shadowOf(risk).getResultIntent());
		assertEquals("稳健型", step2.riskView.getText().toString());

		fillContact(step2);
		// The two passwords differ only in the case of the first letter and are still accepted;
		// the server stores the lowercase form, and the later login with the mixed-case one
		// succeeds.
		step2.tradePasswordEdit.setText("Abc123");
		step2.confirmPasswordEdit.setText("abc123");
		step2.findViewById(R.id.btn_ensure).performClick();
		waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);
		assertEquals("abc123", server.findUser(ID).get("password").getAsString());
		// Choosing long term at the date step makes the stored expiry 99991231.
		assertEquals("99991231", server.findUser(ID).get("invalidate").getAsString());

		// The result screen's button finishes step two and itself, then opens the login screen.
		OpenAccountActivity3_ step3 = follow(step2);
		step3.findViewById(R.id.btn_open_result).performClick();
		waitFor(() -> step2.isFinishing());
		assertTrue(step3.isFinishing());
		LoginActivity_ login = follow(step3);
		((TextView) login.findViewById(R.id.et_account)).setText(ID);
		((TextView) login.findViewById(R.id.et_password)).setText("Abc123");
		login.findViewById(R.id.btn_save_in).performClick();
		waitFor(() -> UserSession.isLoggedIn());
		assertEquals(ID, UserSession.getIdNo());

		// Home's expired-risk dialog opens the questionnaire again: the earlier answers are checked.
		server.findUser(ID).addProperty("riskexpired", "1");
		ActivityLauncher.openRiskDisclosureAlt(login, "李四", ID, false);
		PersonalCenterRiskActivity_ again = follow(login);
		waitFor(() -> again.questionContainer.getChildCount() == 3);
		assertTrue(option(again, 0, 1).isChecked());
		answerRisk(again, 2);
		assertEquals("您的风险偏好：积极型", dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
		// Opened this way the questionnaire returns RESULT_OK with no data intent, unlike the
		// step-two path, where riskView is filled from the result intent.
		assertNull(shadowOf(again).getResultIntent());
		assertEquals("0", server.findUser(ID).get("riskexpired").getAsString());
	}

	/**
	 * Opens the questionnaire directly with the user-name and ID extras it is launched with
	 * elsewhere.
	 */
	private PersonalCenterRiskActivity_ openRisk() {
		return launch(PersonalCenterRiskActivity_.class, new Intent().putExtra("userName", "李四").putExtra("idCard", ID));
	}

	@Test
	public void theRiskTestIsSentOnlyWithEveryQuestionAnswered() throws Exception {
		PersonalCenterRiskActivity_ risk = openRisk();
		waitFor(() -> risk.questionContainer.getChildCount() == 3);
		// Only questions one and two are answered, so submitting names question three as the first
		// unanswered one and sends nothing.
		option(risk, 0, 1).performClick();
		option(risk, 1, 1).performClick();
		risk.findViewById(R.id.tv_right).performClick();
		assertEquals("请回答第3题", dialogMessage());
	}

	@Test
	public void theRiskTestSendsNothingWhenItsQuestionsFailedToLoad() throws Exception {
		// The questions call "getRriskinfo" is made to fail with code -1; submitting afterwards
		// only repeats the failure message, as there are no questions to send.
		server.on("getRriskinfo", call -> StubServer.fail("-1", "系统繁忙"));
		PersonalCenterRiskActivity_ risk = openRisk();
		waitFor(() -> "系统繁忙".equals(dialogMessage()));
		risk.findViewById(R.id.tv_right).performClick();
		assertEquals("系统繁忙", dialogMessage());
	}

	@Test
	public void stepThreeBackClosesAllButHome() throws Exception {
		// Step three is built with no extras; its back button finishes it and broadcasts an intent
		// whose root_closed_activity_id is 1.
		ActivityController<OpenAccountActivity3_> controller = Robolectric.buildActivity(OpenAccountActivity3_.class).setup();
		OpenAccountActivity3_ step3 = controller.get();
		assertEquals("开户", step3.titleText.getText().toString());
		step3.findViewById(R.id.btn_title_left).performClick();
		waitFor(() -> step3.isFinishing());
		assertEquals(1, shadowOf(step3.getApplication()).getBroadcastIntents().get(0).getIntExtra("root_closed_activity_id", -1));
	}

	@Test
	public void agreementsOpenTheirTexts() throws Exception {
		OpenAccountAgreementActivity_ agreements = launch(OpenAccountAgreementActivity_.class, new Intent());
		int[] links = { R.id.tv_tip1, R.id.tv_tip2, R.id.tv_tip3 };
		String[] titles = { "示例投资电子交易协议", "示例投资网上直销转账汇款业务规则", "证券投资基金投资人权益须知" };
		// Each of the three links opens the detail screen with its title in nextTitle and a body
		// text in context that begins with that same title.
		for (int i = 0; i < links.length; i++) {
			agreements.findViewById(links[i]).performClick();
			Intent text = shadowOf(agreements).getNextStartedActivity();
			assertEquals(MoreLambDetailActivity_.class.getName(), text.getComponent().getClassName());
			assertEquals(titles[i], text.getStringExtra("nextTitle"));
			assertTrue(text.getStringExtra("context").startsWith(titles[i]));
		}
		agreements.findViewById(R.id.btn_title_left).performClick();
		assertTrue(agreements.isFinishing());
	}

	@Test
	public void aBadIdNumberSendsNoCode() throws Exception {
		OpenAccountActivity1_ step1 = launch(OpenAccountActivity1_.class, new Intent());
		step1.cardNumberEdit.setText("6222020200112233445");
		step1.realNameEdit.setText("李四");
		step1.idNumberEdit.setText("110101199003071234");
		step1.phoneEdit.setText("13900139000");
		step1.findViewById(R.id.btn_open_code).performClick();
		assertEquals("请输入正确的身份证号", dialogMessage());
		// The has("smsCodes") guard is needed because the server state may hold no code map at all
		// when no code was ever sent.
		assertFalse(server.state.has("smsCodes") && server.state.getAsJsonObject("smsCodes").has("13900139000"));
	}

	@Test
	public void stepTwoRefusesShortOrMismatchedPasswords() throws Exception {
		OpenAccountActivity2_ step2 = launch(OpenAccountActivity2_.class, stepTwoIntent());
		waitFor(() -> step2.occupationSpinner.getCount() == 4);
		// Long term and the risk text are set directly, so neither the date picker nor the
		// questionnaire has to run before the password checks.
		step2.longTermCheckBox.setChecked(true);
		step2.riskView.setText("稳健型");
		fillContact(step2);
		// A five-character password fails the 6 to 8 length rule; the matching pair of six
		// characters then fails only on the mismatch, and no user is created.
		step2.tradePasswordEdit.setText("abc12");
		step2.confirmPasswordEdit.setText("abc12");
		step2.findViewById(R.id.btn_ensure).performClick();
		assertEquals("交易密码必须为6-8位", dialogMessage());
		step2.tradePasswordEdit.setText("abc123");
		step2.confirmPasswordEdit.setText("abc124");
		step2.findViewById(R.id.btn_ensure).performClick();
		assertEquals("两次输入的密码不一致，请重新输入", dialogMessage());
		assertNull(server.findUser(ID));
	}

	/** Step two as step one opens it, with the card ChinaPay verified. */
	private Intent stepTwoIntent() {
		// The fields are filled with the values step one's card check would return, including the
		// identity type, bank serial and capital modes.
		ChinaPayDetail detail = new ChinaPayDetail();
		detail.customerappellation = "李四";
		detail.identityno = ID;
		detail.identity_type = "0";
		detail.bankacco = "6222020200112233445";
		detail.bankserial = "002";
		detail.bankname = "中国工商银行";
		detail.capitalmode = "01";
		detail.detailcapitalmode = "01";
		detail.cpflag = "1";
		detail.custstat = "0";
		detail.custcardstat = "0";
		Intent intent = new Intent();
		intent.putExtra("chinaPayDetail", detail);
		intent.putExtra("sex", "0");
		intent.putExtra("moblie", "13900139000");
		return intent;
	}

	private void fillContact(OpenAccountActivity2_ step2) {
		// Email, address and zip code are the contact fields that step two's submit needs filled.
		step2.emailEdit.setText("lisi@example.com");
		step2.addressEdit.setText("北京市东城区");
		step2.zipCodeEdit.setText("100010");
	}

	/** Picks the same option in every question, submits, and waits for the result dialog. */
	private void answerRisk(PersonalCenterRiskActivity_ risk, int choice) {
		// The three question views are built only after the questions arrive from the server,
		// hence the wait before clicking.
		waitFor(() -> risk.questionContainer.getChildCount() == 3);
		for (int i = 0; i < 3; i++) {
			option(risk, i, choice).performClick();
		}
		risk.findViewById(R.id.tv_right).performClick();
		// The result dialog is matched by its fixed prefix, because the rest of the message names
		// whichever profile the answers gave.
		waitFor(() -> dialogMessage() != null && dialogMessage().startsWith("您的风险偏好"));
	}

	private RadioButton option(PersonalCenterRiskActivity_ risk, int question, int choice) {
		// Each question row holds one RadioGroup, and choice is a zero-based child index within
		// it.
		RadioGroup group = risk.questionContainer.getChildAt(question).findViewById(R.id.rg_item_personal_center_risk);
		return (RadioButton) group.getChildAt(choice);
	}
}
