/*
 * Checks home's logged-in state after the seed user logs in from it. homeAfterLogin builds home,
 * waits for both valid netvalues, logs in, then brings home back through a full stop and restart.
 * Each test then either reads the logged-in views, changes the stub server's user record and
 * returns again, or taps buttons and follows what they start. The controller field is kept so that
 * later returns and the final destroy act on the same activity.
 */
package cn.com.garvalio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import cn.com.garvalio.GlobalFlags;
import cn.com.garvalio.R;
import cn.com.garvalio.open_account.PersonalCenterRiskActivity_;
import cn.com.garvalio.query.QuerysActivity;
import cn.com.garvalio.save.SaveActivity_;
import cn.com.garvalio.tocash.TocashActivity_;
import cn.com.garvalio.util.UserSession;

import com.google.gson.JsonObject;

/** Home after the seed user has logged in from it, as the app comes back to it from the login. */
public class HomeLoggedInTest extends HomeTestBase {

	private ActivityController<HomeActivity_> controller;

	/**
	 * The seed user's record in the stub server. Changes made to it show up in later responses.
	 */
	private JsonObject user() {
		return server.findUser("110101198001010019");
	}

	private HomeActivity_ homeAfterLogin() {
		controller = Robolectric.buildActivity(HomeActivity_.class, new Intent()).setup();
		// Login only happens after both valid netvalues have arrived in the session.
		waitFor(() -> UserSession.getValidNetvalues() != null && UserSession.getValidNetvalues().size() == 2);
		logIn();
		return comeBack();
	}

	private HomeActivity_ comeBack() {
		// A full pause, stop, restart, start and resume cycle, so home runs its on-return logic as
		// it does when the login screen closes.
		controller.pause().stop().restart().start().resume();
		return controller.get();
	}

	private static String nextClass(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void showsTheSummaryAndRequeriesTheAssetsAfterATrade() throws Exception {
		HomeActivity_ home = homeAfterLogin();

		assertEquals(View.VISIBLE, home.loggedInLayout.getVisibility());
		assertEquals(View.GONE, home.bannerFrame.getVisibility());
		assertEquals("张先生", home.userNameText.getText().toString());
		assertEquals("15,000.00", home.capitalText.getText().toString());
		assertEquals("1.88", home.yesterdayIncomeText.getText().toString());
		assertEquals("5.57", home.totalIncomeText.getText().toString());
		assertTrue(shows(home.bannerPager, "10,000.00"));

		// Raising the first share from 10,000.00 to 11,000.00 and setting refreshAssets makes the
		// next return query the assets again, so the capital goes from 15,000.00 to 16,000.00. The
		// flag is then false, and a further return keeps the same figure.
		user().getAsJsonArray("shares").get(0).getAsJsonObject().addProperty("share", "11000.00");
		GlobalFlags.refreshAssets = true;
		HomeActivity_ again = comeBack();
		waitFor(() -> "16,000.00".equals(again.capitalText.getText().toString()));
		assertFalse(GlobalFlags.refreshAssets);
		assertEquals("16,000.00", comeBack().capitalText.getText().toString());

		again.findViewById(R.id.rl_login_fund).performClick();
		MyAssetsActivity_ assets = follow(again);
		waitFor(() -> assets.assetsListView.getAdapter() != null);
		assertEquals("16,000.00", assets.totalCapitalText.getText().toString());
	}

	@Test
	public void anExpiredRiskTestAsksForTheQuestionnaireWhoseResultClearsIt() {
		// The user's risk test is marked as expired before login, so home shows a cancelable
		// dialog asking for the questionnaire.
		user().addProperty("riskexpired", "1");
		HomeActivity_ home = homeAfterLogin();
		assertEquals("您的风险测评已过期，请重新测试。", dialogMessage());
		assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());

		clickDialog(R.id.tv_dialog_sure);
		// The questionnaire is started for a result. Home first comes back, then receives
		// RESULT_OK, which sets riskexpired to "0" and leaves no dialog showing.
		Intent risk = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(PersonalCenterRiskActivity_.class.getName(), risk.getComponent().getClassName());
		comeBack();
		shadowOf(home).receiveResult(risk, Activity.RESULT_OK, new Intent());

		assertEquals("0", UserSession.getUserInfo().riskexpired);
		assertNull(dialogMessage());
	}

	@Test
	public void buttonsOpenTheLoggedInScreens() {
		HomeActivity_ home = homeAfterLogin();

		home.findViewById(R.id.rl_login_fund).performClick();
		assertEquals(MyAssetsActivity_.class.getName(), nextClass(home));
		home.findViewById(R.id.btn_query).performClick();
		assertEquals(QuerysActivity.class.getName(), nextClass(home));
		// The title's right button also opens QuerysActivity, but with skip_deal_record set to
		// true.
		home.findViewById(R.id.rl_title_right).performClick();
		Intent records = shadowOf(home).getNextStartedActivity();
		assertEquals(QuerysActivity.class.getName(), records.getComponent().getClassName());
		assertTrue(records.getBooleanExtra("skip_deal_record", false));
		home.findViewById(R.id.btn_tocash).performClick();
		assertEquals(TocashActivity_.class.getName(), nextClass(home));
		home.findViewById(R.id.btn_make_money).performClick();
		assertEquals(SaveActivity_.class.getName(), nextClass(home));
	}

	@Test
	public void safeExitLogsOutAndShowsTheLoggedOutView() {
		HomeActivity_ home = homeAfterLogin();

		// This button puts up the exit dialog. Confirming it logs out and switches home back to
		// the logged-out banner.
		home.findViewById(R.id.btn_refresh).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		clickDialog(R.id.tv_dialog_sure);

		assertFalse(UserSession.isLoggedIn());
		assertEquals(View.GONE, home.loggedInLayout.getVisibility());
		assertEquals(View.VISIBLE, home.bannerFrame.getVisibility());
		assertNull(dialogMessage());
	}

	@Test
	public void leavingHomeLogsOut() {
		homeAfterLogin();

		// Destroying home ends the login session.
		controller.pause().stop().destroy();

		assertFalse(UserSession.isLoggedIn());
	}
}
