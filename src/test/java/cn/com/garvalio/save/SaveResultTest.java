/*
 * Drives the save flow from the form through the confirm screen to the success, failure and detail
 * pages. Each test checks what the pages show and what the test server then holds. Every test
 * opens the form through SaveTestBase, which logs the seed user in and goes through Home.
 * Submitting opens the confirm screen, whose save button either gets an answer from the server or,
 * for the capital mode chinaPayConfirm sets, starts the ChinaPay screen, where pay() decides the
 * outcome. Server state is read back through user(), and on every page the bars are checked to
 * dial, offer a safe exit and go back.
 */
package cn.com.garvalio.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;
import android.view.View;
import cn.com.garvalio.GlobalFlags;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryNetvalue.Netvalue;
import cn.com.garvalio.login.LoginActivity_;
import cn.com.garvalio.util.UserSession;
import server.SaveApi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The confirm screen, the purchase and plan it sends, and the result pages. */
public class SaveResultTest extends SaveTestBase {

	/**
	 * The seed user's record on the test server; reading it after a save shows what the request
	 * stored there.
	 */
	private JsonObject user() {
		return server.findUser("110101198001010019");
	}

	/**
	 * True if any broadcast sent so far in the test had this action, not only the latest one.
	 */
	private boolean broadcastRootClosed() {
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if ("root_closed_activity".equals(intent.getAction())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aLumpSumIsBoughtAndRecorded() throws Exception {
		SaveActivity_ form = openForm();
		SaveConfirmActivity_ confirm = confirm(form, "1000");
		assertEquals("存入确认", text(confirm, R.id.tv_title));
		// The confirm screen must name the fund the form's banner pager shows; the pager id
		// indexes the Netvalue list the form was started with.
		ArrayList<Netvalue> netvalues = form.getIntent().getParcelableArrayListExtra("Netvalue");
		assertEquals(netvalues.get(form.bannerPager.getPagerId()).fundname, text(confirm, R.id.tv_fund_name));
		assertEquals("中国工商银行(尾号3445)", text(confirm, R.id.tv_source));
		assertEquals("0.00元", text(confirm, R.id.tv_poundage));
		assertEquals("1,000.00 元", text(confirm, R.id.tv_save_in_sum));
		assertEquals("6222 **** **** 3445", text(confirm, R.id.tv_pay_account));
		// A lump sum hides the date row, which the periodic confirm screen fills with the day of
		// the month.
		assertEquals(View.GONE, confirm.findViewById(R.id.ll_save_in_date).getVisibility());

		// With the seed account's own capital mode no payment screen comes between, and the
		// success page follows the server's answer.
		confirm.findViewById(R.id.btn_save_in).performClick();
		SaveResultSuccessActivity_ success = next(confirm);
		assertEquals("存入成功！", text(success, R.id.tv_save_result));
		assertEquals("1,000.00元", text(success, R.id.tv_order));
		assertEquals("扣款成功", text(success, R.id.tv_current_state));
		assertTrue(GlobalFlags.refreshAssets);
		// One trade per save, with the typed 1000 stored to two decimals as 1000.00.
		JsonArray trades = user().getAsJsonArray("trades");
		assertEquals(1, trades.size());
		assertEquals("022", trades.get(0).getAsJsonObject().get("trade_type").getAsString());
		assertEquals("1000.00", trades.get(0).getAsJsonObject().get("applysum").getAsString());
		// At least one share must now carry a pending entry; which share is not checked.
		boolean pending = false;
		for (JsonElement share : user().getAsJsonArray("shares")) {
			pending |= share.getAsJsonObject().has("pending");
		}
		assertTrue(pending);

		// On the success page the title's right button opens the detail page, while on the other
		// pages it asks about a safe exit.
		success.findViewById(R.id.rl_title_right).performClick();
		SaveResultSuccessManualMoreInfoActivity_ more = next(success);
		assertEquals("成功存入1,000.00元", text(more, R.id.tv_save_result));
		// The lump-sum detail page hides ll3, and its first date fills in only after the page
		// opens, so the test waits for it.
		assertEquals(View.GONE, more.findViewById(R.id.ll3).getVisibility());
		waitFor(() -> text(more, R.id.tv_date1).length() > 0);
	}

	private ActivityController<SaveConfirmActivity_> chinaPayConfirm() throws Exception {
		// These server-side account values make the save go through ChinaPay; they are set before
		// openForm logs in, so the session sees them.
		account().addProperty("capitalmode", "3");
		account().addProperty("detailcapitalmode", "00");
		SaveActivity_ form = openForm();
		submit(form, "88.5");
		ActivityController<SaveConfirmActivity_> confirm = screen(form, SaveConfirmActivity_.class);
		confirm.get().findViewById(R.id.btn_save_in).performClick();
		// The payment screen does not start at once, so the test waits, then takes its intent off
		// the queue with getNextStartedActivity.
		waitFor(() -> shadowOf(confirm.get()).peekNextStartedActivity() != null);
		assertEquals("com.hxcr.chinapay.activity.Initialize",
				shadowOf(confirm.get()).getNextStartedActivity().getComponent().getClassName());
		// The controller is returned, not the activity, so pay() can pause and resume the confirm
		// screen around the payment.
		return confirm;
	}

	@Test
	public void aPaidChinaPayOrderSucceeds() throws Exception {
		ActivityController<SaveConfirmActivity_> confirm = chinaPayConfirm();
		// A paid result leads to the success page with the submitted-request title, not the one
		// the direct save shows.
		pay(confirm, true);
		SaveResultSuccessActivity_ success = next(confirm.get());
		assertEquals("存入申请提交成功！", text(success, R.id.tv_save_result));
	}

	@Test
	public void anUnpaidChinaPayOrderFails() throws Exception {
		ActivityController<SaveConfirmActivity_> confirm = chinaPayConfirm();
		// An unpaid result leads to the failure page instead.
		pay(confirm, false);
		SaveResultFailActivity_ fail = next(confirm.get());
		assertEquals("存入失败", text(fail, R.id.tv_save_result));
	}

	@Test
	public void aPeriodicPlanIsStoredAndTheMoreInfoPageShowsItsDates() throws Exception {
		SaveActivity_ form = openForm();
		// Position 4 is the fifth day: shown as 每月第5日 and stored below as the two-digit 05.
		form.dayOfMonthSpinner.setSelection(4);
		SaveConfirmActivity_ confirm = confirmPeriodic(form, "300");
		assertEquals("自动存入确认", text(confirm, R.id.tv_title));
		assertEquals("每月第5日", text(confirm, R.id.tv_save_in_date));
		confirm.findViewById(R.id.btn_save_in).performClick();
		SaveResultSuccessActivity_ success = next(confirm);
		assertEquals("自动存入设置成功！", text(success, R.id.tv_save_result));
		assertEquals("每月第5日", text(success, R.id.tv_time_deposit_date));
		// The plan keeps the sum as typed, 300 with no decimals, unlike a lump sum's trade, which
		// stores 1000.00.
		JsonObject plan = user().getAsJsonArray("autoBuys").get(0).getAsJsonObject();
		assertEquals("05", plan.get("jyrq").getAsString());
		assertEquals("300", plan.get("applysum").getAsString());

		success.findViewById(R.id.rl_title_right).performClick();
		SaveResultSuccessManualMoreInfoActivity_ more = next(success);
		assertEquals("自动存入设置成功", text(more, R.id.tv_save_result));
		assertEquals("每月5日将为您自动存入300.00元", text(more, R.id.tv_tip1));
		LocalDate today = LocalDate.now();
		// The first deduction falls on this month's 5th if today is before it, else on next
		// month's: on the 3rd it is two days on, while on the 5th or the 20th it is the 5th of
		// next month.
		LocalDate first = today.getDayOfMonth() >= 5 ? today.plusMonths(1).withDayOfMonth(5) : today.withDayOfMonth(5);
		// Each date goes through SaveApi.workDay, and each later one starts from the day after the
		// previous, which gives the three dates the page lists.
		LocalDate current = SaveApi.workDay(first);
		LocalDate next = SaveApi.workDay(current.plusDays(1));
		DateTimeFormatter shown = DateTimeFormatter.ofPattern("MM月dd日");
		// The dates fill in after the page opens, so the test waits before comparing them.
		waitFor(() -> text(more, R.id.tv_date1).length() > 0);
		assertEquals(current.format(shown), text(more, R.id.tv_date1));
		assertEquals(next.format(shown), text(more, R.id.tv_date2));
		assertEquals(SaveApi.workDay(next.plusDays(1)).format(shown), text(more, R.id.tv_date3));

		more.findViewById(R.id.tv_tip4).performClick();
		// The fourth tip starts a screen with helpsNum set to 5.
		assertEquals(5, shadowOf(more).getNextStartedActivity().getIntExtra("helpsNum", 0));
		more.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		// Back from the detail page sends the root-closed broadcast.
		more.findViewById(R.id.btn_title_left).performClick();
		assertTrue(broadcastRootClosed());
		more.findViewById(R.id.rl_title_right).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		// Confirming the exit ends the session kept in UserSession.
		clickDialog(R.id.tv_dialog_sure);
		assertFalse(UserSession.isLoggedIn());
		more.findViewById(R.id.btn_save_in).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void aSecondPlanFailsAndAgainOpensTheFormWithTheNetValues() throws Exception {
		SaveActivity_ form = openForm();
		// The first periodic plan is saved; its success page only has to have started.
		SaveConfirmActivity_ first = confirmPeriodic(form, "300");
		first.findViewById(R.id.btn_save_in).performClick();
		next(first);
		// The same form submits again for the same fund and card, and the server refuses because a
		// plan already exists.
		SaveConfirmActivity_ confirm = confirm(form, "300");
		confirm.findViewById(R.id.btn_save_in).performClick();
		SaveResultFailActivity_ fail = next(confirm);
		assertEquals("存入失败", text(fail, R.id.tv_save_result));
		assertEquals("该银行卡已设置本基金的自动存入计划", text(fail, R.id.tv_save_result_bubbling_tip));

		// Retrying starts a new form carrying both funds' net values, and that form then loads its
		// bank list.
		fail.findViewById(R.id.btn_save_in).performClick();
		SaveActivity_ again = next(fail);
		assertEquals(2, again.getIntent().getParcelableArrayListExtra("Netvalue").size());
		waitFor(() -> again.bankSpinner.getCount() > 0);

		fail.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		fail.findViewById(R.id.rl_title_right).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		fail.findViewById(R.id.btn_title_left).performClick();
		assertTrue(broadcastRootClosed());
	}

	@Test
	public void anExpiredSessionLeadsToLogin() throws Exception {
		SaveActivity_ form = openForm();
		SaveConfirmActivity_ confirm = confirmPeriodic(form, "300");
		// Clearing the server's sessions voids the logged-in session before the save is sent.
		server.sessions.clear();
		confirm.findViewById(R.id.btn_save_in).performClick();
		// The expired-session dialog comes from the server's answer, so it appears only after a
		// wait.
		waitFor(() -> "会话已过期，请重新登录".equals(dialogMessage()));
		clickDialog(R.id.tv_dialog_sure);
		assertEquals(LoginActivity_.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theDialRowSafeExitBackAndHomeOnConfirmAndResults() throws Exception {
		SaveActivity_ form = openForm();
		SaveConfirmActivity_ confirm = confirm(form, "10");
		confirm.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		confirm.findViewById(R.id.rl_title_right).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		confirm.findViewById(R.id.btn_save_in).performClick();
		SaveResultSuccessActivity_ success = next(confirm);
		// Back on the confirm screen only finishes it, whereas back on the success page sends the
		// root-closed broadcast.
		confirm.findViewById(R.id.btn_title_left).performClick();
		assertTrue(confirm.isFinishing());

		success.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		success.findViewById(R.id.btn_title_left).performClick();
		assertTrue(broadcastRootClosed());
	}
}
