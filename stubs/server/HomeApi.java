// Stand-in for the fund company's JSON API: the paths of the app's Home area.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeApi {

	static void register(StubServer server) {
		// The logged-in user's assets per fund, in the order of the funds: the shares held through
		// each card and what is still on its way.
		server.on("queryCapital", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			JsonArray capitals = new JsonArray();
			for (JsonElement element : server.state.getAsJsonArray("funds")) {
				String fundcode = element.getAsJsonObject().get("fundcode").getAsString();
				BigDecimal total = BigDecimal.ZERO;
				BigDecimal road = BigDecimal.ZERO;
				JsonArray directs = new JsonArray();
				for (JsonElement shareElement : user.getAsJsonArray("shares")) {
					JsonObject share = shareElement.getAsJsonObject();
					if (!fundcode.equals(share.get("fundcode").getAsString())) {
						continue;
					}
					// a money fund's net value stays at one yuan a share
					BigDecimal value = new BigDecimal(share.get("share").getAsString());
					total = total.add(value);
					// purchases not yet confirmed are on their way to the holding
					if (share.has("pending")) {
						road = road.add(new BigDecimal(share.get("pending").getAsString()));
					}
					JsonObject account = StubServer.find(user.getAsJsonArray("tradeaccos"), "tradeacco", share.get("tradeacco").getAsString());
					JsonObject direct = new JsonObject();
					direct.addProperty("fundcode", fundcode);
					direct.addProperty("bank", account == null ? "" : account.get("bankname").getAsString());
					direct.addProperty("bankacco", account == null ? "" : account.get("bankacco").getAsString());
					direct.addProperty("marketvalue", value.toPlainString());
					directs.add(direct);
				}
				JsonObject capital = new JsonObject();
				capital.addProperty("capital", total.add(road).toPlainString());
				capital.addProperty("direct_capital", total.toPlainString());
				capital.addProperty("consignment_capital", "0.00");
				capital.addProperty("road_capital", road.toPlainString());
				capital.add("direct_lists", directs);
				capital.add("consignment_lists", new JsonArray());
				capitals.add(capital);
			}
			JsonObject body = new JsonObject();
			body.addProperty("total_records", String.valueOf(capitals.size()));
			body.add("capitals", capitals);
			return StubServer.ok(body);
		});
		// The announcements, grouped by their type in the order the types first appear.
		server.on("getAnnouncement", call -> {
			JsonArray announs = new JsonArray();
			List<String> types = new ArrayList<String>();
			for (JsonElement element : server.state.getAsJsonArray("announcements")) {
				JsonObject announcement = element.getAsJsonObject();
				String type = announcement.get("announcementType").getAsString();
				if (!types.contains(type)) {
					types.add(type);
					JsonObject group = new JsonObject();
					group.addProperty("announcementType", type);
					group.add("announcements", new JsonArray());
					announs.add(group);
				}
				announs.get(types.indexOf(type)).getAsJsonObject().getAsJsonArray("announcements").add(announcement.deepCopy());
			}
			JsonObject body = new JsonObject();
			body.addProperty("total_records", String.valueOf(server.state.getAsJsonArray("announcements").size()));
			body.add("announs", announs);
			return StubServer.ok(body);
		});
		// One fund's daily net values, newest first, a page at a time (page_index from 1).
		server.on("queryMarket", call -> {
			JsonObject fund = null;
			for (JsonElement element : server.state.getAsJsonArray("funds")) {
				if (element.getAsJsonObject().get("fundcode").getAsString().equals(call.param("fundCode"))) {
					fund = element.getAsJsonObject();
				}
			}
			if (fund == null) {
				return StubServer.fail("-1", "基金代码不存在");
			}
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonElement element : fund.getAsJsonArray("netvalues")) {
				JsonObject row = element.getAsJsonObject().deepCopy();
				row.add("fundcode", fund.get("fundcode"));
				row.add("fundname", fund.get("fundname"));
				row.add("sharetype", fund.get("sharetype"));
				rows.add(row);
			}
			rows.sort((a, b) -> b.get("navdate").getAsString().compareTo(a.get("navdate").getAsString()));
			int size = Integer.parseInt(call.param("page_size"));
			int from = (Integer.parseInt(call.param("page_index")) - 1) * size;
			JsonArray page = new JsonArray();
			for (int i = from; i < rows.size() && i < from + size; i++) {
				page.add(rows.get(i));
			}
			JsonObject body = new JsonObject();
			body.addProperty("total_records", String.valueOf(rows.size()));
			body.add("market", page);
			return StubServer.ok(body);
		});
	}
}
