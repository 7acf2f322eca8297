/*
 * Checks the My Assets screen. It opens only after Home loads, the seed user logs in, and the
 * assets row is tapped. The tests shape the seed user's holdings on the stub server and then check
 * the header totals, the holding rows, an empty-holdings toast and a server failure.
 */
package cn.com.garvalio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.com.garvalio.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** My assets, opened from Home's assets row once the seed user has logged in. */
public class MyAssetsTest extends HomeTestBase {

	/**
	 * Logging in after Home loads makes the assets row open My Assets; without a login the same
	 * row opens the market screen.
	 */
	private MyAssetsActivity_ openMyAssets() throws Exception {
		HomeActivity_ home = openHome();
		logIn();
		home.findViewById(R.id.rl_login_fund).performClick();
		return follow(home);
	}

	@Test
	public void showsTheTotalTheSumOnItsWayAndARowPerHolding() throws Exception {
		// The seed user's second holding gets a pending amount of 300.00, which the header shows
		// as the sum on its way.
		JsonObject share = server.findUser("110101198001010019").getAsJsonArray("shares").get(1).getAsJsonObject();
		share.addProperty("pending", "300.00");
		MyAssetsActivity_ assets = openMyAssets();
		waitFor(() -> assets.assetsListView.getAdapter() != null);

		assertEquals("我的资产", assets.titleText.getText().toString());
		// The total-assets field shows the customer title rather than a number, as the assertion
		// expects.
		assertEquals("张先生", assets.totalAssetsText.getText().toString());
		assertEquals("15,000.00", assets.totalCapitalText.getText().toString());
		assertEquals("300.00", assets.roadCapitalText.getText().toString());
		assertEquals(2, assets.assetsListView.getAdapter().getCount());

		assets.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		assets.findViewById(R.id.btn_title_left).performClick();
		assertTrue(assets.isFinishing());
	}

	@Test
	public void saysSoWhenNothingIsHeld() throws Exception {
		// Replacing the holdings with an empty array leaves a total of 0.00 and triggers the empty
		// toast.
		server.findUser("110101198001010019").add("shares", new JsonArray());
		MyAssetsActivity_ assets = openMyAssets();
		waitFor(() -> assets.assetsListView.getAdapter() != null);

		assertEquals("暂时没有资产", ShadowToast.getTextOfLatestToast());
		assertEquals("0.00", assets.totalCapitalText.getText().toString());
	}

	@Test
	public void aFailedRequestSaysTheServerIsBusy() throws Exception {
		// A throwing handler makes the capital query fail, so the screen shows the busy dialog and
		// never sets its list adapter.
		server.on("queryCapital", call -> {
			throw new IllegalStateException("down");
		});
		MyAssetsActivity_ assets = openMyAssets();
		waitFor(() -> "服务器忙，请稍后再试".equals(dialogMessage()));

		assertEquals(null, assets.assetsListView.getAdapter());
	}
}
