// Stand-in for the fund company's JSON API: the paths of the app's Query area.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class QueryApi {

	static void register(StubServer server) {
		// The user's trades in one fund between startdate and enddate (yyyyMMdd), newest first, paged.
		server.on("queryHistoryTrade", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			List<JsonObject> trades = new ArrayList<JsonObject>();
			for (JsonElement element : user.getAsJsonArray("trades")) {
				JsonObject trade = element.getAsJsonObject();
				String date = trade.get("apply_date").getAsString();
				if (trade.get("fundcode").getAsString().equals(call.param("fundCode"))
						&& date.compareTo(call.param("startdate")) >= 0 && date.compareTo(call.param("enddate")) <= 0) {
					trades.add(trade);
				}
			}
			trades.sort((a, b) -> b.get("accept_time").getAsString().compareTo(a.get("accept_time").getAsString()));
			JsonObject body = new JsonObject();
			body.addProperty("total_records", String.valueOf(trades.size()));
			body.add("history_trade", page(trades, call));
			return StubServer.ok(body);
		});
		// The user's daily income in one fund: each day's income per 10,000 shares times the shares
		// held, newest first. The paged form dates them yyyyMMdd; the form with a date range
		// (startdate, enddate) keeps only those days and dates them yyyy-MM-dd.
		server.on("queryBonus", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			boolean ranged = !call.param("startdate").isEmpty();
			List<JsonObject> bonuses = new ArrayList<JsonObject>();
			for (JsonElement fundElement : server.state.getAsJsonArray("funds")) {
				JsonObject fund = fundElement.getAsJsonObject();
				if (!fund.get("fundcode").getAsString().equals(call.param("fundCode"))) {
					continue;
				}
				for (JsonElement valueElement : fund.getAsJsonArray("netvalues")) {
					JsonObject value = valueElement.getAsJsonObject();
					String day = value.get("navdate").getAsString().replace("-", "");
					if (ranged && (day.compareTo(call.param("startdate")) < 0 || day.compareTo(call.param("enddate")) > 0)) {
						continue;
					}
					for (JsonElement shareElement : user.getAsJsonArray("shares")) {
						JsonObject share = shareElement.getAsJsonObject();
						JsonObject account = StubServer.find(user.getAsJsonArray("tradeaccos"), "tradeacco", share.get("tradeacco").getAsString());
						if (!share.get("fundcode").equals(fund.get("fundcode")) || account == null) {
							continue;
						}
						BigDecimal sum = new BigDecimal(share.get("share").getAsString())
								.multiply(new BigDecimal(value.get("income").getAsString()))
								.divide(new BigDecimal("10000"), 2, RoundingMode.HALF_UP);
						JsonObject bonus = new JsonObject();
						bonus.addProperty("meloncutting", ranged ? value.get("navdate").getAsString() : day);
						bonus.addProperty("bonustotalsum", sum.toPlainString());
						bonus.add("bankacco", account.get("bankacco"));
						bonus.add("bankname", account.get("bankname"));
						bonus.add("bank", account.get("bankname"));
						bonuses.add(bonus);
					}
				}
			}
			bonuses.sort((a, b) -> b.get("meloncutting").getAsString().compareTo(a.get("meloncutting").getAsString()));
			JsonObject body = new JsonObject();
			body.addProperty("total_records", String.valueOf(bonuses.size()));
			body.add("bonu", page(bonuses, call));
			return StubServer.ok(body);
		});
	}

	/** The rows of page page_index (from 1) of page_size rows. */
	private static JsonArray page(List<JsonObject> rows, StubServer.Call call) {
		int size = Integer.parseInt(call.param("page_size"));
		int from = (Integer.parseInt(call.param("page_index")) - 1) * size;
		JsonArray page = new JsonArray();
		for (int i = from; i < Math.min(rows.size(), from + size); i++) {
			page.add(rows.get(i));
		}
		return page;
	}
}
