// Stand-in for the fund company's JSON API: the paths of the app's Bank area (trade accounts, banks, SMS codes, ChinaPay orders).
package server;

import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class BankApi {

	private static final Random RANDOM = new Random();

	static void register(StubServer server) {
		// The logged-in user's open trade accounts (cards).
		server.on("querytradeacco", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			JsonArray list = new JsonArray();
			for (JsonElement element : user.getAsJsonArray("tradeaccos")) {
				JsonObject account = element.getAsJsonObject();
				JsonObject row = account.deepCopy();
				row.addProperty("capitalmode_id", StubServer.text(account, "capitalmode", ""));
				row.addProperty("idtype", "0");
				row.addProperty("idno", user.get("idno").getAsString());
				row.addProperty("fundacco", StubServer.text(user, "fundacco", ""));
				row.addProperty("state", "0");
				row.addProperty("preuserflag", StubServer.text(account, "preuserflag", "0"));
				list.add(row);
			}
			return StubServer.ok(records("trade_acco", list));
		});

		server.on("closeTradeacco", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			JsonObject account = StubServer.find(user.getAsJsonArray("tradeaccos"), "tradeacco", call.param("tradeacco"));
			if (account == null) {
				return StubServer.fail("-1", "交易账号不存在");
			}
			user.getAsJsonArray("tradeaccos").remove(account);
			JsonObject answer = StubServer.ok(null);
			answer.getAsJsonObject("status").addProperty("resp_msg", "注销成功");
			return answer;
		});

		// The bank catalogue, for adding a card and for opening an account.
		server.on("queryBank1", call -> StubServer.ok(records("bank", call.server.state.getAsJsonArray("banks").deepCopy())));

		server.on("sendMessage", call -> {
			String telephone = call.param("telephone");
			if (!telephone.matches("1\\d{10}")) {
				return StubServer.fail("-1", "手机号码格式不正确");
			}
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			child(call.server.state, "smsCodes").addProperty(telephone, code);
			System.out.println("SMS code for " + telephone + ": " + code);
			JsonObject contents = new JsonObject();
			contents.addProperty("result", "0");
			JsonObject body = new JsonObject();
			body.add("contents", contents);
			return StubServer.ok(body);
		});

		// Answers status 0 either way; body.result is "code&message".
		server.on("verifyMessage", call -> {
			JsonObject codes = child(call.server.state, "smsCodes");
			String telephone = call.param("telephone");
			JsonObject body = new JsonObject();
			if (codes.has(telephone) && codes.get(telephone).getAsString().equals(call.param("verifyCode"))) {
				codes.remove(telephone);
				body.addProperty("result", "0&验证成功");
			} else {
				body.addProperty("result", "1&验证码错误");
			}
			return StubServer.ok(body);
		});

		// Places a ChinaPay order (open an account, add a card, or sign a card for deduction).
		server.on("chinapayOpenacco", call -> {
			if (call.param("bankacco").isEmpty() || call.param("bankserial").isEmpty()) {
				return StubServer.fail("-1", "银行卡信息不完整");
			}
			JsonObject orders = child(call.server.state, "chinapayOrders");
			String merOrderId = String.format("CP%08d", orders.size() + 1);
			JsonObject order = new JsonObject();
			for (String name : new String[] { "bankacco", "bankname", "bankserial", "identitytype", "identityno",
					"customerappellation", "sex", "mobile", "busintype" }) {
				order.addProperty(name, call.param(name));
			}
			orders.add(merOrderId, order);
			JsonObject xml = new JsonObject();
			xml.addProperty("merOrderId", merOrderId);
			xml.addProperty("merId", "PH_APP");
			xml.addProperty("merOrderTime", String.valueOf(System.currentTimeMillis()));
			xml.addProperty("charactercode", "UTF-8");
			xml.addProperty("xmlStr", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><order><merOrderId>" + merOrderId
					+ "</merOrderId><busintype>" + call.param("busintype") + "</busintype><bankacco>"
					+ call.param("bankacco") + "</bankacco></order>");
			JsonArray list = new JsonArray();
			list.add(xml);
			return StubServer.ok(records("xmlstrs", list));
		});

		// The order's card details (ready at once: the pay screen runs on the phone, not here).
		server.on("queryChinaPay", call -> {
			JsonObject orders = child(call.server.state, "chinapayOrders");
			String merOrderId = call.param("merOrderId");
			if (!orders.has(merOrderId)) {
				return StubServer.fail("-1", "订单不存在");
			}
			JsonObject order = orders.getAsJsonObject(merOrderId);
			JsonObject detail = new JsonObject();
			detail.addProperty("accoreqserial", merOrderId);
			detail.addProperty("orderid", merOrderId);
			detail.addProperty("yinliancdcard", order.get("bankacco").getAsString());
			detail.addProperty("bankacco", order.get("bankacco").getAsString());
			detail.addProperty("bankserial", order.get("bankserial").getAsString());
			detail.addProperty("bankname", order.get("bankname").getAsString());
			detail.addProperty("identity_type", order.get("identitytype").getAsString());
			detail.addProperty("identityno", order.get("identityno").getAsString());
			detail.addProperty("customerappellation", order.get("customerappellation").getAsString());
			detail.addProperty("branchbank", "");
			detail.addProperty("cpflag", "1");
			detail.addProperty("custstat", "0");
			detail.addProperty("custcardstat", "0");
			detail.addProperty("capitalmode", "01");
			detail.addProperty("detailcapitalmode", "01");
			detail.addProperty("custtype", "1");
			JsonArray list = new JsonArray();
			list.add(detail);
			return StubServer.ok(records("creditpaymentss", list));
		});

		// Adds a trade account for the card; deduction still has to be enabled (mobilPay "2").
		server.on("openTradeacco", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			int last = 0;
			for (JsonElement other : call.server.state.getAsJsonArray("users")) {
				for (JsonElement element : other.getAsJsonObject().getAsJsonArray("tradeaccos")) {
					String tradeacco = element.getAsJsonObject().get("tradeacco").getAsString();
					if (tradeacco.matches("T\\d+")) {
						last = Math.max(last, Integer.parseInt(tradeacco.substring(1)));
					}
				}
			}
			JsonObject account = new JsonObject();
			account.addProperty("tradeacco", String.format("T%04d", last + 1));
			account.addProperty("bankacco", call.param("bankacco"));
			account.addProperty("bankname", call.param("bankname"));
			account.addProperty("bankserial", call.param("bankserial"));
			account.addProperty("capitalmode", call.param("capitalmode"));
			account.addProperty("mobilPay", "2");
			user.getAsJsonArray("tradeaccos").add(account);
			JsonArray list = new JsonArray();
			list.add(account.deepCopy());
			return StubServer.ok(records("trade_acco", list));
		});

		// Enables deduction on a card once the trade password checks (the save form, back from a
		// paid signing, sends none).
		server.on("updateDetailcapital", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			if (call.params.containsKey("tradepassword") && !call.param("tradepassword").equalsIgnoreCase(StubServer.text(user, "tradepwd", ""))) {
				return StubServer.fail("-1", "交易密码错误");
			}
			JsonObject account = StubServer.find(user.getAsJsonArray("tradeaccos"), "tradeacco", call.param("tradeacco"));
			if (account == null) {
				return StubServer.fail("-1", "交易账号不存在");
			}
			account.addProperty("mobilPay", "1");
			return StubServer.ok(null);
		});
	}
	private static JsonObject records(String name, JsonArray list) {
		JsonObject body = new JsonObject();
		body.add(name, list);
		body.addProperty("total_records", String.valueOf(list.size()));
		return body;
	}

	/** The state's object of that name, made empty the first time. */
	private static JsonObject child(JsonObject state, String name) {
		if (!state.has(name)) {
			state.add(name, new JsonObject());
		}
		return state.getAsJsonObject(name);
	}
}
