/*
 * Checks home while logged out: the netvalue banner, which is sorted and saved for the day and
 * reused from preferences the same day, the announcements in the menu and a popup, the cached
 * market pages, the sliding menu's rows, and where each button leads. Most tests open home, idle
 * until background results arrive, then click views and read the intent the click started.
 * getNextStartedActivity removes the intent it returns, so each click's intent is read once.
 */
package cn.com.garvalio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.GetAnnouncementBean.Announcement;
import cn.com.garvalio.login.LoginActivity_;
import cn.com.garvalio.more.MoreActivity_;
import cn.com.garvalio.more.MoreLambDetailActivity_;
import cn.com.garvalio.more.PersonalCenterMyBankCardActivity_;
import cn.com.garvalio.more.RecommendedAppActivity_;
import cn.com.garvalio.open_account.OpenAccountActivity1_;
import cn.com.garvalio.query.QuerysActivity;
import cn.com.garvalio.util.UserSession;

public class HomeTest extends HomeTestBase {

	private static Intent next(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	private static String nextClass(Activity from) {
		return next(from).getComponent().getClassName();
	}

	@Test
	public void loggedOutShowsBothFundsSortedBySevenDayYieldAndSavesThemForToday() {
		HomeActivity_ home = openHome();

		// 000905 comes first because its seven-day yield is higher.
		assertEquals("000905", UserSession.getValidNetvalues().get(0).fundcode);
		assertTrue(shows(home.netvaluePager, "4.6510%"));
		assertEquals("000905", preferences.getString("fundcode0", ""));
		assertEquals("000569", preferences.getString("fundcode1", ""));
		assertEquals(HomeActivity.getTodayDate(), preferences.getString("date0", ""));
		assertEquals(View.VISIBLE, home.registerLayout.getVisibility());
		assertEquals(View.GONE, home.loggedInLayout.getVisibility());
		assertEquals("免费开户", home.loginText.getText().toString());

		home.findViewById(R.id.btn_login_register).performClick();
		assertEquals(LoginActivity_.class.getName(), nextClass(home));
	}

	@Test
	public void netvaluesSavedTodayAreShownWithoutAskingTheServer() throws Exception {
		openHome();
		// The session netvalues are cleared and the request handler only records whether it is
		// called. The second home must take its figures from the entries the first one saved
		// today.
		UserSession.setNetvalues(null);
		boolean[] asked = { false };
		server.on("queryNetvalue", call -> {
			asked[0] = true;
			return null;
		});

		HomeActivity_ again = openHome();
		// The real-time sleep gives any background request a chance to reach the server before the
		// check that none did.
		Thread.sleep(300);
		idleFor(100);

		assertFalse(asked[0]);
		assertTrue(shows(again.netvaluePager, "4.4210%"));
	}

	@Test
	public void announcementsFillTheMenuAndTheNewestPopsUpUntilClosed() {
		HomeActivity_ home = openHome();
		// Both announcements have arrived, which fills the menu and pops up the newest.
		waitFor(() -> {
			idleFor(100);
			return home.topAnnouncement != null && home.bottomAnnouncement != null;
		});

		assertTrue(shows(home.slidingMenu, "新手活动：首次存入享好礼"));
		assertTrue(shows(home.slidingMenu, "元旦假期交易安排"));
		assertEquals(View.VISIBLE, home.unreadDot.getVisibility());
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertTrue(shows(popup.getContentView(), "元旦假期交易安排"));

		popup.getContentView().findViewById(R.id.iv_icon_close).performClick();
		assertFalse(popup.isShowing());
		// Closing the popup stores "<announcementId>isColse" as true, here "3isColse". A home
		// opened later finds the key and does not show the popup again.
		assertTrue(preferences.getBoolean("3isColse", false));

		HomeActivity_ again = openHome();
		waitFor(() -> {
			idleFor(100);
			return again.bottomAnnouncement != null;
		});
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}

	@Test
	public void readingThePoppedUpAnnouncementOpensItAndIsRemembered() {
		HomeActivity_ home = openHome();
		waitFor(() -> {
			idleFor(100);
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			return popup != null && popup.isShowing();
		});
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();

		popup.getContentView().findViewById(R.id.btn_look_detail).performClick();

		assertFalse(popup.isShowing());
		// Reading the detail stores the announcement id "3" as a true preference. It also opens
		// MoreLambDetailActivity_ with the announcement parcelled under "notice".
		assertTrue(preferences.getBoolean("3", false));
		Intent detail = next(home);
		assertEquals(MoreLambDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", ((Announcement) detail.getParcelableExtra("notice")).announcementId);
	}

	@Test
	public void marketPagesAreFetchedAndCachedForTheMarketScreen() {
		openHome();
		// Home caches one market page per banner index, 0 and 1, in the preferences the market
		// screen reads.
		waitFor(() -> MarketBaseActivity.readCachedMarket(preferences, 0) != null
				&& MarketBaseActivity.readCachedMarket(preferences, 1) != null);

		assertTrue(MarketBaseActivity.readCachedMarket(preferences, 0).contains("\"fundcode\":\"000905\""));
		assertTrue(MarketBaseActivity.readCachedMarket(preferences, 1).contains("\"fundcode\":\"000569\""));
	}

	@Test
	public void theMenuButtonAndBackToggleTheSlidingMenuWhoseRowsOpenTheirScreens() {
		HomeActivity_ home = openHome();
		waitFor(() -> {
			idleFor(100);
			return home.bottomAnnouncement != null;
		});
		// The announcement popup is dismissed first, so it is not left showing over the menu while
		// the rows are tapped.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

		home.findViewById(R.id.rl_more).performClick();
		assertTrue(home.slidingMenu.isMenuShowing());
		home.onBackPressed();
		assertFalse(home.slidingMenu.isMenuShowing());
		assertFalse(home.isFinishing());

		home.findViewById(R.id.rl_more).performClick();
		home.slidingMenu.findViewById(R.id.ll_account_query).performClick();
		Intent market = next(home);
		assertEquals(TotalMarketActivity_.class.getName(), market.getComponent().getClassName());
		// The account-query row opens the market screen at index 0, passed in the "extral" extra.
		assertEquals(0, market.getIntExtra("extral", -1));
		// The menu closes after a row is tapped, but not at once, so the test waits for it.
		waitFor(() -> !home.slidingMenu.isMenuShowing());

		int[] rows = { R.id.ll_gift, R.id.ll_notice, R.id.ll_open_account, R.id.ll_add_account, R.id.ll_more_setting,
				R.id.ll_app_recommended };
		Class<?>[] screens = { MoreLambDetailActivity_.class, MoreLambDetailActivity_.class,
				OpenAccountActivity1_.class, PersonalCenterMyBankCardActivity_.class, MoreActivity_.class,
				RecommendedAppActivity_.class };
		// Each row is tapped and the screen it started is read in order; afterwards the preference
		// key "1" is true.
		for (int i = 0; i < rows.length; i++) {
			home.slidingMenu.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), nextClass(home));
		}
		assertTrue(preferences.getBoolean("1", false));
	}

	@Test
	public void loggedOutButtonsLeadToLoginOrOpeningAnAccount() {
		HomeActivity_ home = openHome();

		home.findViewById(R.id.btn_query).performClick();
		assertEquals(OpenAccountActivity1_.class.getName(), nextClass(home));

		home.findViewById(R.id.btn_query_history).performClick();
		assertEquals(QuerysActivity.class.getName(), nextClass(home));

		home.findViewById(R.id.rl_title_right).performClick();
		Intent records = next(home);
		assertEquals(LoginActivity_.class.getName(), records.getComponent().getClassName());
		// Logged out, the actions pass a skip_type: 2 for the records button, 0 for cash out and 1
		// for the make-money button. The cash-out intent also carries both netvalues.
		assertEquals(2, records.getIntExtra("skip_type", -1));

		home.findViewById(R.id.btn_tocash).performClick();
		Intent cashOut = next(home);
		assertEquals(0, cashOut.getIntExtra("skip_type", -1));
		assertEquals(2, ((ArrayList<?>) cashOut.getSerializableExtra("Netvalue")).size());

		home.findViewById(R.id.btn_make_money).performClick();
		assertEquals(1, next(home).getIntExtra("skip_type", -1));

		// the assets row opens the market of the fund the banner shows
		home.netvaluePager.flipToNext();
		// After one flip the banner shows index 1, so the market screen opens with extral 1.
		home.findViewById(R.id.rl_login_fund).performClick();
		Intent market = next(home);
		assertEquals(TotalMarketActivity_.class.getName(), market.getComponent().getClassName());
		assertEquals(1, market.getIntExtra("extral", -1));

		home.findViewById(R.id.banner_footer_layout).performClick();
		// The banner footer asks for confirmation in a dialog before dialling a number.
		assertEquals("拨打4008000000？", dialogMessage());
	}

	@Test
	public void backAsksBeforeLeavingTheApp() {
		HomeActivity_ home = openHome();

		home.onBackPressed();
		assertEquals("是否退出应用", dialogMessage());
		// Tapping the dialog's tv_dialog_cancle view leaves home finishing.
		clickDialog(R.id.tv_dialog_cancle);

		assertTrue(home.isFinishing());
	}
}
