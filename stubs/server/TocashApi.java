// Stand-in for the fund company's JSON API: the paths of the app's Tocash area.
package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class TocashApi {

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** Real-time (T+0) redemption: at most this much a day, and at most this many orders a day. */
	private static final BigDecimal T0_DAILY_LIMIT = new BigDecimal("200000");
	private static final int T0_DAILY_ORDERS = 3;

	static void register(StubServer server) {
		// The user's redeemable shares, one list per fund in the seed's order (the app reads list 1
		// as 000905 and list 0 as the other fund), one row per card holding the fund.
		server.on("queryFundShare2", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			String nextWorkDate = SaveApi.workDay(LocalDate.now().plusDays(1)).format(DAY);
			JsonArray funds = new JsonArray();
			for (JsonElement fundElement : server.state.getAsJsonArray("funds")) {
				JsonObject fund = fundElement.getAsJsonObject();
				String fundcode = fund.get("fundcode").getAsString();
				BigDecimal t0Left = t0Left(user, fundcode);
				JsonArray rows = new JsonArray();
				for (JsonElement shareElement : user.getAsJsonArray("shares")) {
					JsonObject share = shareElement.getAsJsonObject();
					JsonObject account = StubServer.find(user.getAsJsonArray("tradeaccos"), "tradeacco", share.get("tradeacco").getAsString());
					if (!fundcode.equals(share.get("fundcode").getAsString()) || account == null) {
						continue;
					}
					BigDecimal usable = new BigDecimal(share.get("share").getAsString());
					String bankacco = account.get("bankacco").getAsString();
					JsonObject row = new JsonObject();
					row.addProperty("fundcode", fundcode);
					row.add("fundname", fund.get("fundname"));
					row.add("sharetype", fund.get("sharetype"));
					row.add("tradeacco", account.get("tradeacco"));
					row.add("fundacco", user.get("fundacco"));
					row.add("bankacco", account.get("bankacco"));
					row.add("bankname", account.get("bankname"));
					row.add("bankserial", account.get("bankserial"));
					row.add("capitalmode", account.get("capitalmode"));
					row.addProperty("bank", account.get("bankname").getAsString() + "(尾号"
							+ bankacco.substring(Math.max(0, bankacco.length() - 4)) + ")");
					row.addProperty("current_remainshare", usable.toPlainString());
					row.addProperty("usable_remainshare", usable.toPlainString());
					row.addProperty("ftmax_share_limit", usable.min(t0Left).toPlainString());
					row.addProperty("nextWorkDate", nextWorkDate);
					rows.add(row);
				}
				JsonObject list = new JsonObject();
				list.add("shfe", rows);
				list.add("zfe", new JsonArray());
				funds.add(list);
			}
			JsonObject body = new JsonObject();
			body.add("funds", funds);
			body.addProperty("total_records", String.valueOf(funds.size()));
			return StubServer.ok(body);
		});

		// Whether cards paid in through the capital mode can be cashed out.
		server.on("verifyCapitalmode", call -> {
			boolean allowed = false;
			for (JsonElement mode : server.state.getAsJsonArray("tocashCapitalmodes")) {
				allowed |= mode.getAsString().equals(call.param("capitalmode"));
			}
			JsonObject body = new JsonObject();
			body.addProperty("flg", allowed ? "1" : "0");
			body.addProperty("messages", allowed ? "" : "该银行卡的支付方式暂不支持取现，请到柜台办理");
			return StubServer.ok(body);
		});

		// Redeems shares of a fund held through a card: checks the trade password, the share and,
		// for real-time (saleway 3), today's T+0 limit; then lowers the share and records the trade.
		server.on("redemption", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			if (!user.get("tradepwd").getAsString().equalsIgnoreCase(call.param("tradepassword"))) {
				return StubServer.fail("101005", "交易密码错误，请重新输入");
			}
			JsonObject share = null;
			for (JsonElement element : user.getAsJsonArray("shares")) {
				JsonObject row = element.getAsJsonObject();
				if (row.get("fundcode").getAsString().equals(call.param("fundcode"))
						&& row.get("tradeacco").getAsString().equals(call.param("tradeacco"))) {
					share = row;
				}
			}
			JsonObject account = StubServer.find(user.getAsJsonArray("tradeaccos"), "tradeacco", call.param("tradeacco"));
			JsonObject fund = StubServer.find(server.state.getAsJsonArray("funds"), "fundcode", call.param("fundcode"));
			if (share == null || account == null || fund == null) {
				return StubServer.fail("-1", "没有可取现的份额");
			}
			BigDecimal sum;
			try {
				sum = new BigDecimal(call.param("applysum")).setScale(2);
			} catch (Exception e) {
				return StubServer.fail("-1", "取现金额格式有误");
			}
			boolean realTime = "3".equals(call.param("saleway"));
			BigDecimal held = new BigDecimal(share.get("share").getAsString());
			if (sum.signum() <= 0) {
				return StubServer.fail("-1", "取现金额须大于0");
			}
			if (sum.compareTo(held) > 0) {
				return StubServer.fail("-1", "取现金额超过可取份额");
			}
			if (realTime && sum.compareTo(t0Left(user, call.param("fundcode"))) > 0) {
				return StubServer.fail("-1", "超过今日实时取现额度");
			}
			share.addProperty("share", held.subtract(sum).setScale(2).toPlainString());
			LocalDateTime now = LocalDateTime.now();
			JsonArray trades = user.getAsJsonArray("trades");
			JsonObject trade = new JsonObject();
			trade.addProperty("apply_serial", String.format("S%08d", trades.size() + 1));
			trade.add("fundcode", fund.get("fundcode"));
			trade.add("fundname", fund.get("fundname"));
			trade.add("sharetype", fund.get("sharetype"));
			trade.add("tradeacco", account.get("tradeacco"));
			trade.add("bankacco", account.get("bankacco"));
			trade.add("bankname", account.get("bankname"));
			trade.add("bankserial", account.get("bankserial"));
			trade.add("capital_mode", account.get("capitalmode"));
			trade.addProperty("trade_type", realTime ? "098" : "024");
			trade.addProperty("trade_type_name", "取现");
			trade.addProperty("applysum", sum.toPlainString());
			trade.addProperty("accept_time", now.format(TIME));
			trade.addProperty("apply_date", now.format(DateTimeFormatter.BASIC_ISO_DATE));
			trade.addProperty("kkstat", "");
			trade.addProperty("kkstatName", "");
			trade.addProperty("confirmflag", "0");
			trade.addProperty("confirmstat", "待确认");
			trade.addProperty("explain", "");
			trades.add(trade);
			JsonObject fundTrade = new JsonObject();
			fundTrade.addProperty("applysum", sum.toPlainString());
			fundTrade.addProperty("applytime", now.format(TIME));
			fundTrade.addProperty("current_workdate", SaveApi.workDay(now.getHour() < 15 ? now.toLocalDate()
					: now.toLocalDate().plusDays(1)).format(DAY));
			fundTrade.addProperty("explain", "");
			JsonArray list = new JsonArray();
			list.add(fundTrade);
			JsonObject body = new JsonObject();
			body.add("fund_trade", list);
			JsonObject answer = StubServer.ok(body);
			answer.getAsJsonObject("status").addProperty("resp_timestamp", now.format(TIME));
			return answer;
		});
	}

	/** What is left today of the user's real-time redemption limit in the fund. */
	private static BigDecimal t0Left(JsonObject user, String fundcode) {
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		BigDecimal used = BigDecimal.ZERO;
		int orders = 0;
		for (JsonElement element : user.getAsJsonArray("trades")) {
			JsonObject trade = element.getAsJsonObject();
			if (trade.has("trade_type") && "098".equals(trade.get("trade_type").getAsString()) && today.equals(trade.get("apply_date").getAsString())
					&& fundcode.equals(trade.get("fundcode").getAsString())) {
				used = used.add(new BigDecimal(trade.get("applysum").getAsString()));
				orders++;
			}
		}
		return orders >= T0_DAILY_ORDERS ? BigDecimal.ZERO : T0_DAILY_LIMIT.subtract(used).max(BigDecimal.ZERO);
	}
}
