/*
 * Tests the save form SaveActivity_ on top of SaveTestBase, whose helpers open the form, submit an
 * amount, reach the seed user's first trade account, report a payment and follow started screens.
 * Server data such as the user's trade accounts, the bank list and the account's mobilPay value is
 * edited before or during a test to steer what the form loads into prepareOrder and which dialog a
 * submit shows. Each failing check shows a dialog and starts no screen, so several tests end by
 * asserting that nothing was started. The enabling tests move between the form and the bank-card
 * screen by hand, pausing the form's controller while the other screen runs.
 */
package cn.com.garvalio.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.ViewFlipper;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryNetvalue.Netvalue;
import cn.com.garvalio.more.MoreLambDetailActivity_;
import cn.com.garvalio.more.PersonalCenterModifyBankCardActivity_;

import com.google.gson.JsonObject;

/** The save form: its accounts, tabs and choices, and the checks on submit. */
public class SaveFormTest extends SaveTestBase {

	private void addAccount(String tradeacco, String bankserial, String capitalmode) {
		// The new account is a deep copy of the first one, so it keeps that account's other
		// fields; appended to the seed user's tradeaccos, it becomes the bank spinner's second
		// entry, position 1.
		JsonObject account = account().deepCopy();
		account.addProperty("tradeacco", tradeacco);
		account.addProperty("bankacco", "6228480000123456789");
		account.addProperty("bankname", "中国农业银行");
		account.addProperty("bankserial", bankserial);
		account.addProperty("capitalmode", capitalmode);
		server.findUser("110101198001010019").getAsJsonArray("tradeaccos").add(account);
	}

	@Test
	public void aSingleFundHidesTheBannerAndTheFormStillOpens() throws Exception {
		logIn();
		Netvalue only = new Netvalue();
		only.fundcode = "000905";
		only.fundname = "安盈宝";
		ArrayList<Netvalue> netvalues = new ArrayList<Netvalue>();
		netvalues.add(only);
		// With only one fund in the extras the banner pager is hidden, yet the form still loads
		// its banks and prepareOrder.
		SaveActivity_ form = launch(SaveActivity_.class, new Intent().putParcelableArrayListExtra("Netvalue", netvalues));
		waitFor(() -> form.bankSpinner.getCount() > 0 && form.prepareOrder != null);
		assertEquals(View.GONE, form.findViewById(R.id.pbv_pager).getVisibility());
	}

	@Test
	public void listsTheAccountsTheDayAndBothFunds() throws Exception {
		SaveActivity_ form = openForm();
		assertEquals("存入", text(form, R.id.tv_title));
		// A card entry shows the bank name with the card's last four digits, here 3445.
		assertEquals("中国工商银行(尾号3445)", form.bankSpinner.getSelectedItem());
		// The day is read from character 8 on of nextWorkDate, the day of a yyyy-MM-dd date; days
		// after 28 fall back to 1, so a next work date on the 30th preselects day 1 and one on the
		// 12th preselects day 12.
		int day = Integer.parseInt(form.prepareOrder.nextWorkDate.substring(8));
		assertEquals("每月第" + (day > 28 ? 1 : day) + "日", form.dayOfMonthSpinner.getSelectedItem());
		assertTrue(shows(form.bannerPager, "安盈宝") && shows(form.bannerPager, "增值宝"));

		SpinnerAdapter before = form.bankSpinner.getAdapter();
		form.bannerPager.flipToNext();
		Animation slide = ((ViewFlipper) form.bannerPager.findViewById(R.id.pbv_pager)).getOutAnimation();
		// Starting the banner's out animation at time 0 and asking for its state a second past now
		// carries it past its end; after that the form holds a new bank adapter with position 0
		// selected.
		slide.setStartTime(0);
		slide.getTransformation(SystemClock.uptimeMillis() + 1000, new Transformation());
		assertNotSame(before, form.bankSpinner.getAdapter());
		assertEquals(0, form.bankSpinner.getSelectedItemPosition());
	}

	@Test
	public void tabsSwitchLabelHintTipsAndRows() throws Exception {
		SaveActivity_ form = openForm();
		assertEquals("存入金额:", text(form, R.id.tv_save_in_sum_tip));
		assertEquals(View.GONE, form.regularLayout.getVisibility());
		assertEquals(View.GONE, form.sumLayout.getVisibility());
		assertTrue(text(form, R.id.tv_tip).contains("最低1分钱起存"));

		// The automatic tab raises the minimum to 100 in the hint, shows the plan and sum rows and
		// swaps the tips; the manual tab restores the plain hint and hides the plan row.
		form.findViewById(R.id.btn_auto_save_in).performClick();
		assertEquals("定期存入金额:", text(form, R.id.tv_save_in_sum_tip));
		assertEquals("100元起存", form.sumInput.getHint().toString());
		assertEquals(View.VISIBLE, form.regularLayout.getVisibility());
		assertEquals(View.VISIBLE, form.sumLayout.getVisibility());
		assertTrue(text(form, R.id.tv_tip).contains("自动存入至尊宝即定投"));

		form.findViewById(R.id.btn_manual_save_in).performClick();
		assertEquals("请输入金额", form.sumInput.getHint().toString());
		assertEquals(View.GONE, form.regularLayout.getVisibility());
	}

	@Test
	public void pickingACardADayAndTheLinks() throws Exception {
		addAccount("T0002", "003", "P");
		SaveActivity_ form = openForm();
		form.bankSpinner.setSelection(1);
		// Choosing the second card reloads prepareOrder for trade account T0002, whose capital
		// mode P carries a minimum of 100 and whose bank serial 003 picks icon_bank_003.
		waitFor(() -> "T0002".equals(form.prepareOrder.tradeacco));
		assertEquals("100元起存", form.sumInput.getHint().toString());
		assertEquals(R.drawable.icon_bank_003, shadowOf(form.arrowIcon.getBackground()).getCreatedFromResId());
		assertEquals("中国农业银行(尾号6789)", form.customerAccount);
		form.dayOfMonthSpinner.setSelection(9);
		// Day spinner positions are zero-based, so position 9 gives investDay 10.
		waitFor(() -> form.investDay == 10);

		form.findViewById(R.id.tv_protocol).performClick();
		Intent guide = shadowOf(form).getNextStartedActivity();
		assertEquals(MoreLambDetailActivity_.class.getName(), guide.getComponent().getClassName());
		assertTrue(guide.getBooleanExtra("isFromSave", false));

		Spanned tips = (Spanned) form.tipsText.getText();
		// The first clickable span in the tips text opens help text number 4.
		tips.getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(form.tipsText);
		Intent help = shadowOf(form).getNextStartedActivity();
		assertEquals(MoreLambDetailActivity_.class.getName(), help.getComponent().getClassName());
		assertEquals(4, help.getIntExtra("helpsNum", 0));
	}

	@Test
	public void theAmountChecks() throws Exception {
		addAccount("T0002", "003", "P");
		SaveActivity_ form = openForm();
		// An empty amount and 0.00 both give the enter-an-amount message, while 12a fails the
		// format check.
		submit(form, "");
		assertEquals("请输入存入的金额", dialogMessage());
		submit(form, "12a");
		assertEquals("您输入的金额格式有误，请重新输入", dialogMessage());
		submit(form, "0.00");
		assertEquals("请输入存入的金额", dialogMessage());
		form.bankSpinner.setSelection(1);
		waitFor(() -> "P".equals(form.prepareOrder.capicalmode));
		// With the capital-mode P card, 99.99 falls under the minimum of 100.
		submit(form, "99.99");
		assertEquals("100元起存", dialogMessage());

		form.findViewById(R.id.btn_auto_save_in).performClick();
		// On the automatic tab the agreement is checked before the amount, so 500 is refused until
		// the box is ticked, and only then is 99 refused as below the per-period minimum.
		submit(form, "500");
		assertEquals("请阅读并同意协议", dialogMessage());
		form.agreementCheck.setChecked(true);
		submit(form, "99");
		assertEquals("自动存入每期金额不能少于100元", dialogMessage());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void aBankFlaggedUnsupportedShowsTheServersMessage() throws Exception {
		SaveActivity_ form = openForm();
		// The bank's saveTypes is changed after the form opened, so the refusal appears only when
		// the submit reaches the server, and the form shows the server's message.
		server.state.getAsJsonArray("banks").get(0).getAsJsonObject().addProperty("saveTypes", "1");
		form.findViewById(R.id.btn_auto_save_in).performClick();
		form.agreementCheck.setChecked(true);
		submit(form, "200");
		waitFor(() -> "该银行暂不支持自动存入，请使用其他银行卡".equals(dialogMessage()));
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void mobilePayTwoEnablesDeductionAndThenGoesToConfirm() throws Exception {
		account().addProperty("mobilPay", "2");
		SaveActivity_ form = openForm();
		submit(form, "100");
		waitFor(() -> "您还未开通手机存入功能，请立即开通".equals(dialogMessage()));
		clickDialog(R.id.tv_dialog_sure);
		Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
		// The same start is also drained from the plain started list, so the later next(form) sees
		// only the confirm screen.
		shadowOf(form).getNextStartedActivity();
		assertEquals(PersonalCenterModifyBankCardActivity_.class.getName(), intent.getComponent().getClassName());
		assertEquals("T0001", intent.getStringExtra("tradeacco"));

		// The form is paused while the enabling screen runs and resumed after its result, as on a
		// real return.
		formScreen.pause();
		ActivityController<PersonalCenterModifyBankCardActivity_> enable = Robolectric
				.buildActivity(PersonalCenterModifyBankCardActivity_.class, intent).setup();
		enable.get().findViewById(R.id.btn_personal_center_modify_bankcard).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_input)).setText("abc123");
		clickDialog(R.id.tv_dialog_input_sure);
		waitFor(() -> shadowOf(enable.get()).peekNextStartedActivity() != null);
		shadowOf(enable.get()).getNextStartedActivity();
		pay(enable, true);
		waitFor(() -> enable.get().isFinishing());
		shadowOf(form).receiveResult(intent, shadowOf(enable.get()).getResultCode(), null);
		formScreen.resume();

		// After the result the form reloads prepareOrder, and with mobilPay now 1 a submit of 100
		// reaches SaveConfirmActivity_.
		waitFor(() -> "1".equals(form.prepareOrder.mobilPay));
		submit(form, "100");
		assertEquals(SaveConfirmActivity_.class, next(form).getClass());
	}

	@Test
	public void mobilePayFourOffersTheHelpAndThreeOnlyInforms() throws Exception {
		account().addProperty("mobilPay", "4");
		SaveActivity_ form = openForm();
		submit(form, "100");
		waitFor(() -> dialogMessage() != null && dialogMessage().startsWith("请访问示例理财官网"));
		clickDialog(R.id.tv_dialog_sure);
		// Confirming the mobilPay 4 dialog opens help text number 21.
		assertEquals(21, shadowOf(form).getNextStartedActivity().getIntExtra("helpsNum", 0));

		// Only the form's local prepareOrder is changed to 3; that value gives a dialog that
		// informs and starts nothing.
		form.prepareOrder.mobilPay = "3";
		submit(form, "100");
		waitFor(() -> "您的银行卡不支持手机存入功能，请绑定使用其他银行借记卡".equals(dialogMessage()));
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void aPaidReturnFromEnablingDeductionEnablesTheCardAndReloads() throws Exception {
		account().addProperty("mobilPay", "2");
		SaveActivity_ form = openForm();
		// A paid return on the form itself makes the server set the account's mobilPay to 1 and
		// the form reload it.
		pay(formScreen, true);
		waitFor(() -> "1".equals(account().get("mobilPay").getAsString()));
		waitFor(() -> "1".equals(form.prepareOrder.mobilPay));
	}

	@Test
	public void theDialRowSafeExitAndBack() throws Exception {
		SaveActivity_ form = openForm();
		// The bottom row asks before dialling and the title-right button asks about a safe exit;
		// cancel closes the first, and the back button finishes the form.
		form.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		clickDialog(R.id.tv_dialog_cancle);
		form.findViewById(R.id.rl_title_right).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		form.findViewById(R.id.btn_title_left).performClick();
		assertTrue(form.isFinishing());
	}
}
