/*
 * Drives the market screens: a tab screen that hosts one market page per fund as child activities,
 * opened from Home's assets row or directly with an "extral" tab index. The tests check tab
 * switching, paging of twenty rows with pull-up and pull-down, and how a page reuses Home's cached
 * or in-flight market results instead of asking the server. Stub-server handlers, latches and
 * cached preferences control what each page can see.
 */
package cn.com.garvalio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryMarketBean.Market;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.StubServer;

public class MarketTest extends HomeTestBase {

	/** The market page the tab screen shows now. */
	private static MarketActivity_ shownMarket(TotalMarketActivity_ total) {
		// The tab screen hosts its pages through a LocalActivityManager, so the current child
		// activity is the page on the visible tab.
		return (MarketActivity_) total.getLocalActivityManager().getCurrentActivity();
	}

	private static ListAdapter rows(MarketActivity_ market) {
		// The adapter stays null until the page's first load sets it, which is why the tests wait
		// for it to be non-null before reading rows.
		return market.refreshListView.getmListView().getAdapter();
	}

	private static String firstRatio(MarketActivity_ market) {
		return ((Market) rows(market).getItem(0)).incomeratio;
	}

	private TotalMarketActivity_ openTotalMarket(int extral) {
		// The "extral" extra picks the tab; a page opened with 0 is the left tab, as the
		// tab-switch test reads back.
		return launch(TotalMarketActivity_.class, new Intent().putExtra("extral", extral));
	}

	@Test
	public void homesAssetsRowOpensTheMarketOfTheShownFundWhichSwitchesTabsAndGoesBack() throws Exception {
		HomeActivity_ home = openHome();
		// Flipping the banner to the second fund makes the assets row open that fund's market, so
		// the right tab starts checked.
		home.netvaluePager.flipToNext();
		home.findViewById(R.id.rl_login_fund).performClick();
		TotalMarketActivity_ total = follow(home);
		waitFor(() -> rows(shownMarket(total)) != null);

		assertEquals("净值查询", total.titleText.getText().toString());
		assertTrue(((RadioButton) total.findViewById(R.id.rb_right)).isChecked());
		assertEquals("4.4210%", firstRatio(shownMarket(total)));

		total.findViewById(R.id.rb_left).performClick();
		waitFor(() -> rows(shownMarket(total)) != null);
		assertEquals(0, shownMarket(total).getIntent().getIntExtra("extral", -1));
		assertEquals("4.6510%", firstRatio(shownMarket(total)));

		total.findViewById(R.id.btn_title_left).performClick();
		assertTrue(total.isFinishing());
	}

	@Test
	public void marketPagesTwentyRowsPullUpAddsTheNextAndPullDownReloadsTheFirst() {
		// Finds fund 000905 in the stub server's state and appends 22 copies of its first row,
		// dated 2026-10-10 to 2026-10-31. With its 3 seed rows this gives 25 rows, more than one
		// page of 20.
		JsonArray netvalues = null;
		for (JsonElement fund : server.state.getAsJsonArray("funds")) {
			if ("000905".equals(fund.getAsJsonObject().get("fundcode").getAsString())) {
				netvalues = fund.getAsJsonObject().getAsJsonArray("netvalues");
			}
		}
		for (int day = 10; day < 32; day++) {
			JsonObject row = netvalues.get(0).getAsJsonObject().deepCopy();
			row.addProperty("navdate", "2026-10-" + day);
			netvalues.add(row);
		}
		TotalMarketActivity_ total = openTotalMarket(0);
		MarketActivity_ market = shownMarket(total);
		waitFor(() -> rows(market) != null);
		assertEquals(20, rows(market).getCount());

		// Pulling up loads the next page: 20 plus the remaining 5 gives 25. The last row is the
		// earliest added date, so the rows are expected newest first.
		market.refreshListView.pull(2);
		waitFor(() -> rows(market).getCount() == 25);
		assertEquals("2026-10-10", ((Market) rows(market).getItem(24)).navdate);

		// Pulling down reloads only the first page, so the count drops back to 20 and the newest
		// seed row is on top.
		market.refreshListView.pull(1);
		waitFor(() -> rows(market).getCount() == 20);
		assertEquals("2026-12-15", ((Market) rows(market).getItem(0)).navdate);
	}

	@Test
	public void aMarketPageOpenedWhileHomeFetchesShowsWhatHomeGets() {
		// `asked` counts down once per queryMarket call, and `answer` holds every handler until it
		// is released. Three calls would take `asked` to zero, so a third call is detectable.
		CountDownLatch asked = new CountDownLatch(3);
		CountDownLatch answer = new CountDownLatch(1);
		server.on("queryMarket", call -> {
			asked.countDown();
			answer.await();
			return StubServer.ok(JsonParser.parseString("{\"total_records\":\"1\",\"market\":[{\"navdate\":\"2026-12-16\","
					+ "\"incomeratio\":\"4.7000%\",\"hf_incomeratio\":\"1.3300\"}]}"));
		});
		// the server answers one call at a time: Home's second fetch waits behind its first
		launch(HomeActivity_.class, new Intent());
		// At 2, exactly one call has reached the server: Home's first fetch, now blocked on
		// `answer`.
		waitFor(() -> asked.getCount() == 2);

		TotalMarketActivity_ total = openTotalMarket(0);
		answer.countDown();
		// After release, Home's second fetch arrives and brings the count to 1. The page must show
		// that answer without adding a call of its own, which would take the count to 0.
		waitFor(() -> rows(shownMarket(total)) != null && asked.getCount() == 1);

		assertEquals("4.7000%", firstRatio(shownMarket(total)));
		assertEquals(1, asked.getCount());
	}

	@Test
	public void homeAsksForTheSecondFundsMarketWhenOnlyTheFirstIsCached() {
		// Only fund 0 has a cached entry, so Home must fetch fund 1. Fund 0's placeholder "{}"
		// must stay as it was.
		MarketBaseActivity.cacheMarket(preferences.edit(), "{}", 0);
		openHome();
		waitFor(() -> !TextUtils.isEmpty(MarketBaseActivity.readCachedMarket(preferences, 1)));
		assertEquals("{}", MarketBaseActivity.readCachedMarket(preferences, 0));
	}

	@Test
	public void marketRowsComeFromHomesCacheWithoutAskingTheServer() {
		openHome();
		waitFor(() -> MarketBaseActivity.readCachedMarket(preferences, 0) != null);
		boolean[] asked = { false };
		// From here any queryMarket call is recorded, so the page can pass only by reading the 3
		// rows Home cached.
		server.on("queryMarket", call -> {
			asked[0] = true;
			return null;
		});

		TotalMarketActivity_ total = openTotalMarket(0);
		waitFor(() -> rows(shownMarket(total)) != null);

		assertEquals(3, rows(shownMarket(total)).getCount());
		assertFalse(asked[0]);
	}
}
