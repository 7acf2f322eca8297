// Stand-in for the fund company's JSON API: the paths of the app's Start area.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class StartApi {

	static void register(StubServer server) {
		// The newest net value of each fund (the splash screen and Home read them).
		server.on("queryNetvalue", call -> {
			JsonArray rows = new JsonArray();
			for (JsonElement element : server.state.getAsJsonArray("funds")) {
				JsonObject fund = element.getAsJsonObject();
				JsonObject newest = null;
				for (JsonElement value : fund.getAsJsonArray("netvalues")) {
					String navdate = value.getAsJsonObject().get("navdate").getAsString();
					if (newest == null || navdate.compareTo(newest.get("navdate").getAsString()) > 0) {
						newest = value.getAsJsonObject();
					}
				}
				JsonObject row = newest.deepCopy();
				row.add("fundname", fund.get("fundname"));
				row.add("fundcode", fund.get("fundcode"));
				row.add("sharetype", fund.get("sharetype"));
				rows.add(row);
			}
			JsonObject body = new JsonObject();
			body.addProperty("total_records", String.valueOf(rows.size()));
			body.add("netvalue", rows);
			return StubServer.ok(body);
		});
		// The version the server offers, bare (no status); the app compares it with its own.
		server.onPath("/appum/upgrade_info", call -> {
			JsonObject upgrade = server.state.getAsJsonObject("upgrade");
			JsonObject answer = new JsonObject();
			answer.add("version", upgrade.get("version"));
			answer.add("force_upgrade", upgrade.get("force_upgrade"));
			answer.add("message", upgrade.get("message"));
			answer.addProperty("upgrade_url", "http://" + call.host + "/appum/" + upgrade.get("apk").getAsString());
			return answer;
		});
		// The offered package: a file whose bytes name the offered version.
		server.onPath("/appum/" + server.state.getAsJsonObject("upgrade").get("apk").getAsString(), call -> {
			StringBuilder apk = new StringBuilder();
			while (apk.length() < 4096) {
				apk.append("garvalio ").append(server.state.getAsJsonObject("upgrade").get("version").getAsString()).append('\n');
			}
			call.contentType = "application/vnd.android.package-archive";
			return apk.toString().getBytes("UTF-8");
		});
	}
}
