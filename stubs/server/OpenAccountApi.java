// Stand-in for the fund company's JSON API: the paths of the app's OpenAccount area (dictionary, opening an account, risk questionnaire).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class OpenAccountApi {

	static void register(StubServer server) {
		// The entries of one dictionary (the occupations, for opening an account).
		server.on("queryDictionary", call -> {
			JsonObject dictionary = server.state.getAsJsonObject("dictionary");
			if (!dictionary.has(call.param("dictname"))) {
				return StubServer.fail("-1", "字典不存在");
			}
			JsonObject body = new JsonObject();
			body.add("identity", dictionary.get(call.param("dictname")).deepCopy());
			return StubServer.ok(body);
		});

		// Opens the customer with the card the ChinaPay order verified: a new user with a fund
		// account and one trade account, who logs in with the ID number and the trade password.
		server.on("payOpenacco", call -> {
			String idno = call.param("identityno");
			if (idno.isEmpty() || call.param("bankacco").isEmpty() || call.param("tradepassword").length() < 6) {
				return StubServer.fail("-1", "开户信息不完整");
			}
			if (server.findUser(idno) != null) {
				return StubServer.fail("-1", "该证件号已开户");
			}
			JsonArray users = server.state.getAsJsonArray("users");
			long fundacco = 880000000000L;
			int tradeacco = 0;
			for (JsonElement element : users) {
				JsonObject other = element.getAsJsonObject();
				fundacco = Math.max(fundacco, Long.parseLong(other.get("fundacco").getAsString()));
				for (JsonElement account : other.getAsJsonArray("tradeaccos")) {
					String number = account.getAsJsonObject().get("tradeacco").getAsString();
					if (number.matches("T\\d+")) {
						tradeacco = Math.max(tradeacco, Integer.parseInt(number.substring(1)));
					}
				}
			}
			JsonObject account = new JsonObject();
			account.addProperty("tradeacco", String.format("T%04d", tradeacco + 1));
			for (String name : new String[] { "bankacco", "bankname", "bankserial", "capitalmode" }) {
				account.addProperty(name, call.param(name));
			}
			account.addProperty("mobilPay", "1");
			JsonObject user = new JsonObject();
			user.addProperty("idno", idno);
			user.addProperty("password", call.param("tradepassword"));
			user.addProperty("tradepwd", call.param("tradepassword"));
			user.addProperty("name", call.param("customerappellation"));
			user.addProperty("mobile", call.param("handset"));
			user.addProperty("email", call.param("email"));
			user.addProperty("fundacco", String.valueOf(fundacco + 1));
			for (String name : new String[] { "sex", "workcode", "communicationaddr", "zipcode", "invalidate" }) {
				user.addProperty(name, call.param(name));
			}
			JsonArray accounts = new JsonArray();
			accounts.add(account);
			user.add("tradeaccos", accounts);
			user.add("shares", new JsonArray());
			user.add("trades", new JsonArray());
			users.add(user);
			JsonObject openacco = new JsonObject();
			openacco.addProperty("custno", user.get("fundacco").getAsString());
			openacco.add("tradeacco", account.get("tradeacco"));
			openacco.add("fundacco", user.get("fundacco"));
			JsonArray list = new JsonArray();
			list.add(openacco);
			JsonObject body = new JsonObject();
			body.add("openacco", list);
			return StubServer.ok(body);
		});

		// The questionnaire, with the logged-in user's earlier answers (none while opening).
		server.on("getRriskinfo", call -> {
			JsonObject user = call.user();
			JsonObject answers = new JsonObject();
			if (user != null && risks(server).has(user.get("idno").getAsString().toLowerCase())) {
				answers = risks(server).getAsJsonObject(user.get("idno").getAsString().toLowerCase()).getAsJsonObject("answers");
			}
			JsonArray questions = server.state.getAsJsonArray("riskQuestions").deepCopy();
			for (JsonElement element : questions) {
				JsonObject question = element.getAsJsonObject();
				String qno = question.get("qno").getAsString();
				question.addProperty("qanswer", answers.has(qno) ? answers.get(qno).getAsString() : "");
			}
			JsonObject body = new JsonObject();
			body.addProperty("total_records", String.valueOf(questions.size()));
			body.add("collection", questions);
			return StubServer.ok(body);
		});

		// Scores the answers (A = 1 point, B = 2 …), keeps them and the level for the ID number.
		server.on("modifyRiskinfo", call -> {
			if (!call.param("qnoandanswer").startsWith("{")) {
				return StubServer.fail("-1", "请完成风险测评");
			}
			JsonObject answers = JsonParser.parseString(call.param("qnoandanswer")).getAsJsonObject();
			int score = 0;
			for (JsonElement element : server.state.getAsJsonArray("riskQuestions")) {
				JsonObject question = element.getAsJsonObject();
				String qno = question.get("qno").getAsString();
				String answer = answers.has(qno) ? answers.get(qno).getAsString() : "";
				int point = 0;
				JsonArray items = question.getAsJsonArray("qitem");
				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).getAsJsonObject().get("itemvalue").getAsString().equals(answer)) {
						point = i + 1;
					}
				}
				if (point == 0) {
					return StubServer.fail("-1", "请回答第" + qno + "题");
				}
				score += point;
			}
			JsonObject level = null;
			for (JsonElement element : server.state.getAsJsonArray("riskLevels")) {
				if (level == null && score <= element.getAsJsonObject().get("maxScore").getAsInt()) {
					level = element.getAsJsonObject();
				}
			}
			JsonObject result = new JsonObject();
			result.addProperty("code", "0");
			result.addProperty("message", "风险测评成功");
			result.addProperty("questionpoint", String.valueOf(score));
			result.add("riskability", level.get("riskability"));
			result.add("riskabilityName", level.get("name"));
			JsonObject risk = result.deepCopy();
			risk.add("answers", answers);
			risks(server).add(call.param("identityNo").toLowerCase(), risk);
			// A fresh result ends an expired one (login's riskexpired).
			JsonObject owner = server.findUser(call.param("identityNo"));
			if (owner != null) {
				owner.addProperty("riskexpired", "0");
			}
			JsonArray list = new JsonArray();
			list.add(result);
			JsonObject body = new JsonObject();
			body.addProperty("total_records", "1");
			body.add("collection", list);
			return StubServer.ok(body);
		});
	}

	/** Each ID number's last questionnaire: answers, score and level. */
	private static JsonObject risks(StubServer server) {
		if (!server.state.has("risks")) {
			server.state.add("risks", new JsonObject());
		}
		return server.state.getAsJsonObject("risks");
	}
}
