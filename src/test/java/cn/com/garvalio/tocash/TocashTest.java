/*
 * Walks the cash-out flow from Home through login to the list of shares, the request form, the
 * confirmation with its password dialog and the result page. Each test checks the screens and also
 * the shares and trades the test server stores. Tests first change server state (they remove a
 * share, a capital mode or the sessions, add trades or shrink a share) and then drive the screens
 * to see the effect. openCashOut, openRequest and openSure build on one another, each going one
 * screen further and waiting for what that screen loads. The server keeps amounts as two-decimal
 * strings, while the screens group thousands.
 */
package cn.com.garvalio.tocash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.GlobalFlags;
import cn.com.garvalio.R;
import cn.com.garvalio.home.HomeActivity_;
import cn.com.garvalio.login.LoginActivity_;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.UserSession;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Cash-out: the list of shares, the request, the confirmation with the trade password and the result. */
public class TocashTest extends AppTestBase {

	/**
	 * The two values request.cashMode takes: the request starts with the first, and position 1 of
	 * its spinner gives the second.
	 */
	private static final String REAL_TIME = "实时取现（当天无收益）";
	private static final String ORDINARY = "普通取现（当天有收益）";

	@Before
	public void resetFlags() {
		// refreshAssets is static, so a true value left by an earlier test would let the
		// redemption check pass without this test's redemption.
		GlobalFlags.refreshAssets = false;
	}

	@Test
	public void cashOutHomeListsTheSharesOfBothFundsAndTheirTotal() throws Exception {
		TocashActivity_ cash = openCashOut();

		assertEquals("000905", cash.shareList.get(0).fundcode);
		assertEquals("000569", cash.shareList.get(1).fundcode);
		assertEquals("中国工商银行(尾号3445)", rowText(cash, 0, R.id.tv_item_tocash_bank));
		assertEquals("5,000.00", rowText(cash, 0, R.id.tv_item_tocash_money));
		assertEquals("10,000.00", rowText(cash, 1, R.id.tv_item_tocash_money));
		// The total is the sum of both rows: 5,000.00 + 10,000.00 = 15,000.00.
		assertEquals("15,000.00", cash.totalView.getText().toString());
		assertEquals(CommonUtils.formatMoney(UserSession.getUserInfo().yest_income), cash.yesterdayIncomeView.getText().toString());
	}

	@Test
	public void aFundWithoutSharesLeavesTheOtherFundsTotal() throws Exception {
		// With the server's second share row gone, the total falls to 10,000.00, so it counts only
		// the shares the server still returns.
		server.findUser("110101198001010019").getAsJsonArray("shares").remove(1);
		TocashActivity_ cash = openCashOut();
		assertEquals("10,000.00", cash.totalView.getText().toString());
	}

	@Test
	public void takeButtonOpensTheRequestOnlyForACapitalModeThatMayCashOut() throws Exception {
		TocashActivity_ cash = openCashOut();
		JsonArray modes = server.state.getAsJsonArray("tocashCapitalmodes");
		// Removing the first allowed capital mode blocks the seed account, so the take button only
		// shows a dialog; adding it back lets the request open.
		JsonElement mode = modes.remove(0);
		take(cash, 1);
		waitFor(() -> "该银行卡的支付方式暂不支持取现，请到柜台办理".equals(dialogMessage()));
		// getNextStartedActivity gives null when the button started no screen.
		assertNull(shadowOf(cash).getNextStartedActivity());

		modes.add(mode);
		take(cash, 1);
		TocashRequestActivity_ request = next(cash);
		assertEquals("000569", request.fundShare.fundcode);
		// For row 1 the remainder shown equals that fund's whole 10,000.00 share.
		assertEquals("10,000.00元", request.remainShareView.getText().toString());
	}

	@Test
	public void requestChecksTheAmountAndTheAgreementBeforeTheConfirmation() throws Exception {
		TocashRequestActivity_ request = openRequest(0);
		assertEquals("取现申请", request.titleView.getText().toString());
		assertEquals("中国工商银行(尾号3445)", request.bankNameView.getText().toString());
		assertEquals(REAL_TIME, request.cashMode);
		assertEquals(View.VISIBLE, request.maxLimitLayout.getVisibility());
		// Both links are clickable spans inside the text, and each starts a screen whose title
		// extra is checked.
		assertEquals("业务规则", openedBy(request, request.rulesView).getStringExtra("title"));
		assertEquals("协议", openedBy(request, request.agreementView).getStringExtra("title"));

		// Each later sum passes the earlier checks, so the order is empty, zero, more than the
		// 5,000.00 share, then the agreement; 5000.01 is one cent over.
		submit(request, "");
		assertEquals("请输入您要取现的金额!", dialogMessage());
		submit(request, "0");
		assertEquals("取现金额不能为0!", dialogMessage());
		submit(request, "5000.01");
		assertEquals("取现金额不能大于可取余额!", dialogMessage());
		// After this click the agreement counts as not accepted, as the next message shows; 100
		// passes the amount checks.
		request.agreeCheckBox.performClick();
		submit(request, "100");
		assertEquals("请阅读并同意业务协议!", dialogMessage());

		// ordinary cash-out needs no agreement and arrives on the next work day
		request.cashModeSpinner.setSelection(1);
		// cashMode changes only after the spinner reports the selection, so the test waits;
		// ordinary mode hides the max-limit row.
		waitFor(() -> ORDINARY.equals(request.cashMode));
		assertEquals(View.GONE, request.maxLimitLayout.getVisibility());
		submit(request, "100");
		// The confirmation shows the share's next work date instead of the real-time text.
		TocashSureActivity_ sure = follow(request);
		assertEquals("100.00元", sure.amountView.getText().toString());
		assertEquals(request.fundShare.nextWorkDate, sure.timeView.getText().toString());
		checkBars(request);
	}

	@Test
	public void realTimeCapFollowsTodaysRemainingLimit() throws Exception {
		// Three same-day trades of 10.00 for fund 000905 are added before the request opens, and
		// the test expects them to leave 0.00 of today's real-time limit.
		JsonArray trades = user().getAsJsonArray("trades");
		// BASIC_ISO_DATE gives yyyyMMdd, the form these trades' apply_date takes.
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		for (int i = 0; i < 3; i++) {
			JsonObject trade = new JsonObject();
			trade.addProperty("fundcode", "000905");
			trade.addProperty("trade_type", "098");
			trade.addProperty("apply_date", today);
			trade.addProperty("applysum", "10.00");
			trades.add(trade);
		}
		TocashRequestActivity_ request = openRequest(0);
		assertEquals("0.00元", request.remainShareView.getText().toString());
		submit(request, "100");
		// The cap message shows the remaining limit, here 0, not the share.
		assertEquals("您的最大提现金额为：0元", dialogMessage());
	}

	@Test
	public void confirmingWithTheTradePasswordRedeemsAndShowsTheResult() throws Exception {
		// Row 0 holds 5,000.00, so taking 1,200.50 leaves 5000.00 - 1200.50 = 3799.50 on the
		// server and on the result page.
		TocashSureActivity_ sure = openSure(0, "1200.50");
		assertEquals("实时到账", sure.timeView.getText().toString());
		redeem(sure, "abc123");
		TocashResultActivity_ result = next(sure);

		assertTrue(GlobalFlags.refreshAssets);
		assertEquals("3799.50", share("000905"));
		// The redemption is the trade appended last.
		JsonObject trade = last(user().getAsJsonArray("trades"));
		assertEquals("098", trade.get("trade_type").getAsString());
		assertEquals("1200.50", trade.get("applysum").getAsString());
		assertEquals("成功!", result.statusView.getText().toString());
		assertEquals("3,799.50元", result.amountView.getText().toString());
		assertFalse(result.workDateView.getText().toString().isEmpty());

		// Continue finishes the result and starts the list again, whose total loads later:
		// 15,000.00 - 1,200.50 = 13,799.50.
		result.continueButton.performClick();
		assertTrue(result.isFinishing());
		TocashActivity_ again = follow(result);
		waitFor(() -> "13,799.50".equals(again.totalView.getText().toString()));
	}

	@Test
	public void wrongTradePasswordOffersARetryAndBackFromTheResultClosesTheCashOutScreens() throws Exception {
		TocashSureActivity_ sure = openSure(0, "100");
		redeem(sure, "wrong1");
		// A wrong password brings the retry dialog, and the server leaves the share as it was.
		waitFor(() -> sure.retryDialog != null && sure.retryDialog.isShowing());
		assertEquals("交易密码错误，请重新输入", ((TextView) sure.retryDialog.findViewById(R.id.tv_dialog_tips)).getText().toString());
		assertEquals("5000.00", share("000905"));

		// Retry shows the password dialog again, and the keyboard's done action submits as the
		// sure button does.
		sure.retryDialog.findViewById(R.id.tv_dialog_sure).performClick();
		assertTrue(sure.passwordDialog.isShowing());
		sure.passwordInput.setText("abc123");
		sure.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
		TocashResultActivity_ result = next(sure);
		// Taking 100 from 5000.00 leaves 4900.00.
		assertEquals("4900.00", share("000905"));

		checkBars(result);
		// The confirmation shows as finishing only after the main looper has run its queued work.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sure.isFinishing());
	}

	@Test
	public void aRefusedRedemptionShowsTheFailureAndAnExpiredSessionSendsToLogin() throws Exception {
		TocashSureActivity_ sure = openSure(0, "100");
		// the share was redeemed elsewhere after the list was shown
		find(user().getAsJsonArray("shares"), "000905").addProperty("share", "50.00");
		// With the share down to 50.00 the server refuses the 100 cash-out, and the result page
		// shows its message and a retry button.
		redeem(sure, "abc123");
		TocashResultActivity_ result = next(sure);
		assertEquals("失败!", result.statusView.getText().toString());
		assertEquals("取现金额超过可取份额", result.messageView.getText().toString());
		assertEquals("再次尝试", result.continueButton.getText().toString());

		// The confirmation is still usable after the failure, so the test redeems again, this time
		// with no session on the server.
		server.sessions.clear();
		redeem(sure, "abc123");
		waitFor(() -> "会话已过期，请重新登录".equals(dialogMessage()));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		assertEquals(LoginActivity_.class.getName(), shadowOf(sure).getNextStartedActivity().getComponent().getClassName());
		checkBars(sure);
	}

	@Test
	public void titleAndPhoneBarsGoBackExitAndDial() throws Exception {
		TocashActivity_ cash = openCashOut();
		cash.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		Intent dial = shadowOf(cash).getNextStartedActivity();
		// Confirming the dial dialog starts the system dialer with the number as a tel: URI.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4008000000", dial.getDataString());

		cash.findViewById(R.id.rl_title_right).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		assertFalse(UserSession.isLoggedIn());

		cash.findViewById(R.id.btn_title_left).performClick();
		assertTrue(cash.isFinishing());
	}

	/** Taps Home's cash-out button and logs in; returns the cash-out screen the login opens, once its rows show. */
	private TocashActivity_ openCashOut() throws Exception {
		// Home is started with no login; the cash-out button then leads to Login, and logging in
		// opens the cash-out screen.
		HomeActivity_ home = launch(HomeActivity_.class, new Intent());
		// The button is tapped only once Home holds both funds' valid net values.
		waitFor(() -> UserSession.getValidNetvalues() != null && UserSession.getValidNetvalues().size() == 2);
		home.findViewById(R.id.btn_tocash).performClick();
		LoginActivity_ login = follow(home);
		logIn(login);
		TocashActivity_ cash = follow(login);
		waitFor(() -> cash.fundListView.getAdapter() != null && cash.fundListView.getAdapter().getCount() == 2);
		// populateItems lays out the list rows, so getChildAt in take and rowText finds them.
		shadowOf(cash.fundListView).populateItems();
		return cash;
	}

	private TocashRequestActivity_ openRequest(int row) throws Exception {
		TocashActivity_ cash = openCashOut();
		take(cash, row);
		TocashRequestActivity_ request = next(cash);
		// The request is returned only once cashMode is set, as the submit checks and the tests
		// depend on it.
		waitFor(() -> request.cashMode != null);
		return request;
	}

	/** Opens the confirmation of a real-time cash-out of the sum from the row's share. */
	private TocashSureActivity_ openSure(int row, String sum) throws Exception {
		TocashRequestActivity_ request = openRequest(row);
		submit(request, sum);
		return follow(request);
	}

	/** The phone row asks to dial, the user row asks to exit, and back closes the screen. */
	private static void checkBars(Activity screen) {
		screen.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		screen.findViewById(R.id.rl_title_right).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		// Back goes last because it finishes the screen.
		screen.findViewById(R.id.btn_title_left).performClick();
		assertTrue(screen.isFinishing());
	}

	/** Taps the link in the text and returns the screen it opens. */
	private static Intent openedBy(Activity screen, TextView text) {
		((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
		return shadowOf(screen).getNextStartedActivity();
	}

	private static void take(TocashActivity_ cash, int row) {
		// The row is a child view of the list, so populateItems must have run first.
		cash.fundListView.getChildAt(row).findViewById(R.id.btn_item_tocash_take).performClick();
	}

	private static String rowText(TocashActivity_ cash, int row, int id) {
		return ((TextView) cash.fundListView.getChildAt(row).findViewById(id)).getText().toString();
	}

	private static void submit(TocashRequestActivity_ request, String sum) {
		request.amountInput.setText(sum);
		request.submitButton.performClick();
	}

	/** Confirms and types the trade password into its dialog. */
	private static void redeem(TocashSureActivity_ sure, String password) {
		sure.confirmButton.performClick();
		// The password dialog is read only after the confirm click, since that click shows it.
		Dialog dialog = sure.passwordDialog;
		((EditText) dialog.findViewById(R.id.et_dialog_input)).setText(password);
		dialog.findViewById(R.id.tv_dialog_input_sure).performClick();
	}

	/** Waits for the next screen that the activity starts and runs it. */
	private <T extends Activity> T next(Activity from) throws Exception {
		// peek leaves the started intent queued, so follow can still take it.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return follow(from);
	}

	private JsonObject user() {
		return server.findUser("110101198001010019");
	}

	private String share(String fundcode) {
		return find(user().getAsJsonArray("shares"), fundcode).get("share").getAsString();
	}

	/**
	 * Gives null when no row has the fund code, and callers then fail with a NullPointerException.
	 */
	private static JsonObject find(JsonArray rows, String fundcode) {
		for (JsonElement row : rows) {
			if (fundcode.equals(row.getAsJsonObject().get("fundcode").getAsString())) {
				return row.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject last(JsonArray rows) {
		// Throws if the array is empty.
		return rows.get(rows.size() - 1).getAsJsonObject();
	}
}
