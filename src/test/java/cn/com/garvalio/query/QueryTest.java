/*
 * Exercises the query screens reached from Home: the tab screen that hosts the income and
 * trade-record activities, their pull-to-refresh paged lists, a trade's detail screen and the
 * income grouped by month. Tests first shape the server data with addTrades and setNetvalues, then
 * open Home, wait for the net values that Home loads, tap a button and follow into the query
 * screen. shownTab reaches the activity hosted by the current tab through the
 * LocalActivityManager. As the tests use them, pull(1) is a pull down that reloads from the first
 * page and pull(2) a pull up that loads the next page.
 */
package cn.com.garvalio.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.R;
import cn.com.garvalio.home.HomeActivity_;
import cn.com.garvalio.login.LoginActivity_;
import cn.com.garvalio.util.UserSession;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.stay.pull.lib.PullToRefreshListView;

/** Queries: the tabs, the income list, the trade records, a trade's detail and the income by month. */
public class QueryTest extends AppTestBase {

	/**
	 * Pattern for accept_time, the full timestamp of a trade; apply_date uses the compact yyyyMMdd
	 * form.
	 */
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** Home's button, as the logged-in user taps it, and the screen it opens. */
	private QuerysActivity openQueries(int button) throws Exception {
		// Logs in first, so Home's button leads straight to the query screen and not to the login
		// screen.
		logIn();
		HomeActivity_ home = launch(HomeActivity_.class, new Intent());
		waitFor(() -> UserSession.getValidNetvalues() != null);
		home.findViewById(button).performClick();
		return follow(home);
	}

	/** Taps Home's trade-record button and logs in; returns the query screen the login opens. */
	private QuerysActivity openRecordsAfterLogin() throws Exception {
		HomeActivity_ home = launch(HomeActivity_.class, new Intent());
		waitFor(() -> UserSession.getValidNetvalues() != null);
		// Without logging in first, the tap lands on the login screen, and a successful login
		// there opens the query screen itself.
		home.findViewById(R.id.rl_title_right).performClick();
		LoginActivity_ login = follow(home);
		logIn(login);
		return follow(login);
	}

	private static String dialogText() {
		// Reads the tips text view of the latest dialog, the view the detail screen's call and
		// exit dialogs fill.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_tips)).getText().toString();
	}

	/** The activity that the query screen's current tab shows. */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T shownTab(QuerysActivity queries) {
		// The cast is unchecked: the caller's declared type picks T, and a wrong tab only fails
		// with a ClassCastException at the assignment.
		return (T) queries.getLocalActivityManager().getCurrentActivity();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Gives the seed user a trade in the fund on each of the last days, the newest last. */
	private void addTrades(String fundcode, int count) {
		// The loop counts i down from count to 1, so the oldest trade is added first; even i gives
		// a withdrawal of type 024 and odd i a deposit of type 022, for 100 times i. With count
		// 14, yesterday's trade is a 100 deposit and the one from two days ago a 200 withdrawal,
		// which is what tradeRecordsPageByTwelveAndARowOpensItsDetail finds in rows 0 and 1.
		JsonArray trades = server.findUser("110101198001010019").getAsJsonArray("trades");
		for (int i = count; i > 0; i--) {
			LocalDateTime time = LocalDateTime.now().minusDays(i);
			JsonObject trade = new JsonObject();
			trade.addProperty("fundcode", fundcode);
			trade.addProperty("fundname", "安盈宝");
			trade.addProperty("trade_type", i % 2 == 0 ? "024" : "022");
			trade.addProperty("trade_type_name", i % 2 == 0 ? "取现" : "存入");
			trade.addProperty("applysum", String.valueOf(100 * i));
			trade.addProperty("accept_time", time.format(TIME));
			trade.addProperty("apply_date", time.format(DateTimeFormatter.BASIC_ISO_DATE));
			trade.addProperty("confirmstat", "确认成功");
			trade.addProperty("bankname", "中国工商银行");
			trade.addProperty("bankacco", "6222020200112233445");
			trade.addProperty("bankserial", "002");
			trade.addProperty("capital_mode", "01");
			trades.add(trade);
		}
	}

	/** Gives fund 000905 only net values on these days. */
	private void setNetvalues(LocalDate... days) {
		// Each new entry is a deep copy of the fund's first existing net value, keeping its other
		// fields; deepCopy keeps the copies apart from the seed and from each other, and
		// LocalDate.toString writes the date as yyyy-MM-dd.
		JsonObject fund = server.state.getAsJsonArray("funds").get(1).getAsJsonObject();
		JsonObject seed = fund.getAsJsonArray("netvalues").get(0).getAsJsonObject();
		JsonArray values = new JsonArray();
		for (LocalDate day : days) {
			JsonObject value = seed.deepCopy();
			value.addProperty("navdate", day.toString());
			value.addProperty("income", "1.0000");
			values.add(value);
		}
		fund.add("netvalues", values);
	}

	@Test
	public void historyButtonShowsTheIncomeTabsWhoseExitLogsOut() throws Exception {
		// The first tab hosts the income activity with QuerysActivity_extral true and the second
		// tab hosts it with false; confirming the exit dialog ends the session.
		QuerysActivity queries = openQueries(R.id.btn_query_history);
		assertEquals("历史查询", queries.titleText.getText().toString());
		assertEquals("安盈宝", queries.safeTabButton.getText().toString());
		assertEquals("tab1", queries.getTabHost().getCurrentTabTag());
		QueryIncomeActivity2_ first = shownTab(queries);
		assertTrue(first.getIntent().getBooleanExtra("QuerysActivity_extral", false));
		queries.valueTabButton.performClick();
		assertEquals("tab2", queries.getTabHost().getCurrentTabTag());
		QueryIncomeActivity2_ second = shownTab(queries);
		assertFalse(second.getIntent().getBooleanExtra("QuerysActivity_extral", true));

		queries.exitLayout.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		assertFalse(UserSession.isLoggedIn());
		queries.backButton.performClick();
		assertTrue(queries.isFinishing());

		// a fund tag in the extras picks the first tab
		QuerysActivity tagged = launch(QuerysActivity.class, new Intent().putExtra("QuerysActivityTag", 1));
		assertEquals("tab2", tagged.getTabHost().getCurrentTabTag());
	}

	@Test
	public void incomeListShowsTheDailyIncomeAndPullsUpTheNextPage() throws Exception {
		// Forty days ending yesterday, oldest first, so days[39] is the newest and is expected in
		// row 0 of the first 30-row page.
		LocalDate[] days = new LocalDate[40];
		for (int i = 0; i < days.length; i++) {
			days[i] = LocalDate.now().minusDays(days.length - i);
		}
		setNetvalues(days);
		QueryIncomeActivity2_ income = shownTab(openQueries(R.id.btn_query_history));
		ListView list = income.refreshList.getmListView();
		waitFor(() -> list.getAdapter().getCount() == 30);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals(days[39].toString(), text(first, R.id.tv_item_query_income_time));
		assertEquals("中国工商银行", text(first, R.id.tv_bank));
		assertEquals("+0.5", text(first, R.id.tv_item_query_income_money));

		// Offline, a pull up ends at once and the next page is still the second.
		ConnectivityManager connectivity = (ConnectivityManager) income.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// With no active network the pull up ends without loading; the next pull, once online
		// again, still fetches the second page and brings the list to 40 rows.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		income.refreshList.pull(2);
		shadowOf(connectivity).setActiveNetworkInfo(online);
		income.refreshList.pull(2);
		waitFor(() -> list.getAdapter().getCount() == 40);
		// A further pull up finds nothing more, and the pull down that follows reloads only the
		// first page, bringing the list back to 30 rows.
		income.refreshList.pull(2);
		income.refreshList.pull(1);
		waitFor(() -> list.getAdapter().getCount() == 30);
	}

	@Test
	public void tradeRecordsPageByTwelveAndARowOpensItsDetail() throws Exception {
		// Fourteen trades load as a page of 12, a pull up adds the last 2, and another pull up
		// leaves the count at 14.
		addTrades("000905", 14);
		QuerysActivity queries = openRecordsAfterLogin();
		assertEquals("交易记录查询", queries.titleText.getText().toString());
		QuerySaveAndTakeActivity_ records = shownTab(queries);
		PullToRefreshListView pull = records.refreshListView;
		ListView list = pull.getmListView();
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		assertEquals("存入", text(list.getAdapter().getView(0, null, list), R.id.tv_item_query_save));
		pull.pull(2);
		waitFor(() -> list.getAdapter().getCount() == 14);
		pull.pull(2);
		waitFor(() -> list.getAdapter().getCount() == 14);

		// Row 1 is the withdrawal from two days ago; its amount of 200 shows with two decimals,
		// and the detail shows the deposit row but hides the automatic-deposit row.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		QueryDetailActivity_ detail = follow(records);
		assertEquals("取现", detail.actionLabel.getText().toString());
		assertEquals("取现金额:", detail.amountLabel.getText().toString());
		assertEquals("200.00元", detail.amountText.getText().toString());
		assertEquals(View.VISIBLE, detail.depositRow.getVisibility());
		assertEquals(View.GONE, detail.autoDepositRow.getVisibility());

		// Closing the query screen goes through a broadcast, so the main looper has to idle before
		// isFinishing turns true.
		UserSession.broadcastRootOpened(detail);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(queries.isFinishing());
	}

	@Test
	public void anEmptyHistoryListsNothing() throws Exception {
		// With no trades the list gets no adapter at all and a no-data toast appears.
		QuerySaveAndTakeActivity_ records = shownTab(openQueries(R.id.rl_title_right));
		waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, records.refreshListView.getmListView().getAdapter());

		// Trades made since then show on a pull down.
		addTrades("000905", 2);
		records.refreshListView.pull(1);
		ListView list = records.refreshListView.getmListView();
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
	}

	@Test
	public void tradeDetailShowsThePeriodicPlanRowsAndItsBars() throws Exception {
		// Trade type 090 on fund 000569 is a periodic-plan trade, listed under the second tab; its
		// detail shows the plan's label and per-period amount label and hides the deposit row.
		addTrades("000569", 1);
		server.findUser("110101198001010019").getAsJsonArray("trades").get(0).getAsJsonObject().addProperty("trade_type", "090");
		QuerysActivity queries = openQueries(R.id.rl_title_right);
		queries.valueTabButton.performClick();
		QuerySaveAndTakeActivity_ records = shownTab(queries);
		ListView list = records.refreshListView.getmListView();
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		QueryDetailActivity_ detail = follow(records);
		assertEquals("自动存入申请", detail.actionLabel.getText().toString());
		assertEquals("每期存入金额:", detail.amountLabel.getText().toString());
		assertEquals(View.GONE, detail.depositRow.getVisibility());

		// The bottom row asks before dialling and the exit row asks before logging out; confirming
		// the exit ends the session and back finishes the detail.
		detail.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogText());
		detail.exitLayout.performClick();
		assertEquals("是否需要安全退出？", dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		assertFalse(UserSession.isLoggedIn());
		detail.backButton.performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void incomeByMonthFilesTheBonusesOfTheExpandedMonth() throws Exception {
		LocalDate thisMonth = LocalDate.now().withDayOfMonth(1);
		// Net values fall on the first day of the month five months back, last month and this
		// month; the list opens with twelve month groups, group 0 being the current month labelled
		// by year and unpadded month.
		setNetvalues(thisMonth.minusMonths(5), thisMonth.minusMonths(1), thisMonth);
		logIn();
		QueryIncomeActivity_ months = launch(QueryIncomeActivity_.class, new Intent().putExtra("QuerysActivity_extral", true));
		ExpandableListView list = months.refreshList.getmListView();
		assertEquals(12, list.getExpandableListAdapter().getGroupCount());
		LocalDate now = LocalDate.now();
		assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", months.dates.get(0).toString());
		// Only the first two months are queried on opening, so month five stays empty until its
		// group is expanded.
		waitFor(() -> months.dateGroups.get(0).get(months.dates.get(0)).size() == 1
				&& months.dateGroups.get(1).get(months.dates.get(1)).size() == 1);
		assertTrue(months.dateGroups.get(5).get(months.dates.get(5)).isEmpty());
		list.expandGroup(5);
		waitFor(() -> months.dateGroups.get(5).get(months.dates.get(5)).size() == 1);

		// A pull down adds twelve more month groups, giving 24.
		months.refreshList.pull(1);
		assertEquals(24, list.getExpandableListAdapter().getGroupCount());
	}

	@Test
	public void incomeByMonthQueriesTheFirstTwoMonthsOnce() throws Exception {
		LocalDate thisMonth = LocalDate.now().withDayOfMonth(1);
		// Values exist only two months and one month back, so of the groups loaded on opening only
		// month one gets an entry, and month two stays empty because it is never expanded.
		setNetvalues(thisMonth.minusMonths(2), thisMonth.minusMonths(1));
		logIn();
		QueryIncomeActivity_ months = launch(QueryIncomeActivity_.class, new Intent().putExtra("QuerysActivity_extral", true));
		ExpandableListView list = months.refreshList.getmListView();
		waitFor(() -> months.dateGroups.get(1).get(months.dates.get(1)).size() == 1);
		assertTrue(months.dateGroups.get(2).get(months.dates.get(2)).isEmpty());
		// Expanding the current month again queries it again and finds nothing, while month one
		// still holds exactly one entry, so the opening load is not repeated.
		list.collapseGroup(0);
		list.expandGroup(0);
		waitFor(() -> "没有相关数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, months.dateGroups.get(1).get(months.dates.get(1)).size());
	}
}
