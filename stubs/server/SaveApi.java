// Stand-in for the fund company's JSON API: the paths of the app's Save area.
package server;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SaveApi {

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	static void register(StubServer server) {
		// The user's trade accounts as payment accounts, one list per fund in the seed's order
		// (the app takes list 1 for 000905 and list 0 for the other fund).
		server.on("queryPrepareOrder", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			String nextWorkDate = workDay(LocalDate.now().plusDays(1)).format(DAY);
			JsonArray groups = new JsonArray();
			for (JsonElement fundElement : call.server.state.getAsJsonArray("funds")) {
				JsonObject fund = fundElement.getAsJsonObject();
				JsonArray orders = new JsonArray();
				for (JsonElement element : user.getAsJsonArray("tradeaccos")) {
					JsonObject account = element.getAsJsonObject();
					String bankacco = account.get("bankacco").getAsString();
					JsonObject order = new JsonObject();
					order.add("tradeacco", account.get("tradeacco"));
					order.addProperty("capicalmode", StubServer.text(account, "capitalmode", ""));
					order.add("bankacco", account.get("bankacco"));
					order.addProperty("bankaccoNum", bankacco);
					order.add("bankname", account.get("bankname"));
					order.add("bankserial", account.get("bankserial"));
					order.addProperty("bank", account.get("bankname").getAsString() + "(尾号"
							+ bankacco.substring(Math.max(0, bankacco.length() - 4)) + ")");
					order.add("fundcode", fund.get("fundcode"));
					order.add("sharetype", fund.get("sharetype"));
					JsonObject mode = new JsonObject();
					mode.addProperty("id", StubServer.text(account, "detailcapitalmode", "01"));
					JsonArray modes = new JsonArray();
					modes.add(mode);
					order.add("detail_capitalmode", modes);
					order.addProperty("mobilPay", StubServer.text(account, "mobilPay", "2"));
					order.addProperty("nextWorkDate", nextWorkDate);
					orders.add(order);
				}
				groups.add(orders);
			}
			JsonObject body = new JsonObject();
			body.add("prepareOrderList", groups);
			body.addProperty("total_records", String.valueOf(groups.size()));
			return StubServer.ok(body);
		});

		// Whether the card's bank takes mobile saving of the type ("1" lump sum, "2" periodic).
		server.on("flagSuportBank", call -> {
			JsonObject body = new JsonObject();
			JsonObject bank = StubServer.find(call.server.state.getAsJsonArray("banks"), "bankserial", call.param("bankserial"));
			boolean supported = bank != null && StubServer.text(bank, "saveTypes", "").contains(call.param("type"));
			body.addProperty("flg", supported ? "1" : "0");
			body.addProperty("messages", supported ? "" : "2".equals(call.param("type"))
					? "该银行暂不支持自动存入，请使用其他银行卡" : "该银行暂不支持手机存入，请使用其他银行卡");
			return StubServer.ok(body);
		});

		// Buys into a fund: records the trade and the pending share. Mode "01" debits the card at
		// once; mode "00" answers the order for the ChinaPay screen and waits for the payment.
		server.on("purchase", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			JsonObject account = StubServer.find(user.getAsJsonArray("tradeaccos"), "tradeacco", call.param("tradeacco"));
			JsonObject fund = StubServer.find(call.server.state.getAsJsonArray("funds"), "fundcode", call.param("fundcode"));
			if (account == null || fund == null) {
				return StubServer.fail("-1", "交易账号或基金不存在");
			}
			BigDecimal sum;
			try {
				sum = new BigDecimal(call.param("applysum")).setScale(2);
			} catch (Exception e) {
				return StubServer.fail("-1", "存入金额格式有误");
			}
			if (sum.signum() <= 0) {
				return StubServer.fail("-1", "存入金额须大于0");
			}
			boolean chinaPay = "00".equals(call.param("detail_capitalmode"));
			LocalDateTime now = LocalDateTime.now();
			JsonArray trades = user.getAsJsonArray("trades");
			String serial = String.format("S%08d", trades.size() + 1);
			JsonObject trade = new JsonObject();
			trade.addProperty("apply_serial", serial);
			trade.addProperty("fundcode", fund.get("fundcode").getAsString());
			trade.add("fundname", fund.get("fundname"));
			trade.add("sharetype", fund.get("sharetype"));
			trade.add("tradeacco", account.get("tradeacco"));
			trade.add("bankacco", account.get("bankacco"));
			trade.add("bankname", account.get("bankname"));
			trade.add("bankserial", account.get("bankserial"));
			trade.addProperty("capital_mode", call.param("detail_capitalmode"));
			trade.addProperty("trade_type", call.param("businflag"));
			trade.addProperty("trade_type_name", "存入");
			trade.addProperty("applysum", sum.toPlainString());
			trade.addProperty("accept_time", now.format(TIME));
			trade.addProperty("apply_date", now.format(DateTimeFormatter.BASIC_ISO_DATE));
			trade.addProperty("kkstat", chinaPay ? "0" : "2");
			trade.addProperty("kkstatName", chinaPay ? "待扣款" : "扣款成功");
			trade.addProperty("confirmflag", "0");
			trade.addProperty("confirmstat", "待确认");
			trade.addProperty("explain", "");
			trades.add(trade);
			JsonObject share = null;
			for (JsonElement element : user.getAsJsonArray("shares")) {
				JsonObject row = element.getAsJsonObject();
				if (row.get("fundcode").getAsString().equals(call.param("fundcode"))
						&& row.get("tradeacco").getAsString().equals(call.param("tradeacco"))) {
					share = row;
				}
			}
			if (share == null) {
				share = new JsonObject();
				share.addProperty("fundcode", call.param("fundcode"));
				share.addProperty("tradeacco", call.param("tradeacco"));
				share.addProperty("share", "0.00");
				user.getAsJsonArray("shares").add(share);
			}
			share.addProperty("pending", new BigDecimal(StubServer.text(share, "pending", "0")).add(sum).setScale(2).toPlainString());
			JsonObject fundTrade = new JsonObject();
			fundTrade.addProperty("applysum", sum.toPlainString());
			fundTrade.addProperty("applytime", now.format(TIME));
			fundTrade.addProperty("current_workdate", workDay(now.getHour() < 15 ? now.toLocalDate()
					: now.toLocalDate().plusDays(1)).format(DAY));
			fundTrade.add("kkstat", trade.get("kkstat"));
			fundTrade.add("kkstatName", trade.get("kkstatName"));
			fundTrade.addProperty("explain", "");
			fundTrade.addProperty("xmlStr", chinaPay ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?><order><merOrderId>"
					+ serial + "</merOrderId><transAmt>" + sum.toPlainString() + "</transAmt></order>" : "");
			JsonArray list = new JsonArray();
			list.add(fundTrade);
			JsonObject body = new JsonObject();
			body.add("fund_trade", list);
			return StubServer.ok(body);
		});

		// Stores a monthly saving plan; one plan per fund and trade account.
		server.on("autoBuy", call -> {
			JsonObject user = call.user();
			if (user == null) {
				return StubServer.fail("100002", "会话已过期，请重新登录");
			}
			if (!user.has("autoBuys")) {
				user.add("autoBuys", new JsonArray());
			}
			JsonArray plans = user.getAsJsonArray("autoBuys");
			for (JsonElement element : plans) {
				JsonObject plan = element.getAsJsonObject();
				if (plan.get("fundcode").getAsString().equals(call.param("fundcode"))
						&& plan.get("tradeacco").getAsString().equals(call.param("tradeacco"))) {
					return StubServer.fail("-1", "该银行卡已设置本基金的自动存入计划");
				}
			}
			JsonObject plan = new JsonObject();
			plan.addProperty("applyserial", String.format("A%08d", plans.size() + 1));
			plan.addProperty("xyh", String.format("XY%06d", plans.size() + 1));
			for (String name : new String[] { "tradeacco", "fundcode", "sharetype", "applysum", "jyrq" }) {
				plan.addProperty(name, call.param(name));
			}
			plans.add(plan);
			JsonArray list = new JsonArray();
			list.add(plan.deepCopy());
			JsonObject body = new JsonObject();
			body.add("auto_buy", list);
			JsonObject answer = StubServer.ok(body);
			answer.getAsJsonObject("status").addProperty("resp_timestamp", LocalDateTime.now().format(TIME));
			return answer;
		});

		// Three work days in a row, weekends skipped, from the given date (yyyyMMdd) or today.
		server.on("getTradeDate", call -> {
			LocalDate start = call.param("date").isEmpty() ? LocalDate.now()
					: LocalDate.parse(call.param("date"), DateTimeFormatter.BASIC_ISO_DATE);
			LocalDate current = workDay(start);
			LocalDate next = workDay(current.plusDays(1));
			JsonObject date = new JsonObject();
			date.addProperty("currentWorkdate", current.format(DAY));
			date.addProperty("nextWorkdate", next.format(DAY));
			date.addProperty("nextNextWorkdate", workDay(next.plusDays(1)).format(DAY));
			date.addProperty("supportFastTrade", "1");
			JsonArray list = new JsonArray();
			list.add(date);
			JsonObject body = new JsonObject();
			body.add("trade_date", list);
			body.addProperty("total_records", "1");
			return StubServer.ok(body);
		});
	}

	/** The day itself, or the Monday after it when it falls on a weekend. */
	public static LocalDate workDay(LocalDate day) {
		while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
			day = day.plusDays(1);
		}
		return day;
	}
}
