// Stand-in for the fund company's JSON API: the paths of the app's Login area (login, captcha picture).
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class LoginApi {

	private static final Random RANDOM = new Random();
	/** Lit segments (a to g) of each digit, and where each segment lies in a 12 x 22 cell. */
	private static final String[] DIGITS = { "1111110", "0110000", "1101101", "1111001", "0110011", "1011011",
			"1011111", "1110000", "1111111", "1111011" };
	private static final int[][] SEGMENTS = { { 0, 0, 12, 2 }, { 10, 0, 2, 11 }, { 10, 11, 2, 11 }, { 0, 20, 12, 2 },
			{ 0, 11, 2, 11 }, { 0, 0, 2, 11 }, { 0, 10, 12, 2 } };

	static void register(StubServer server) {
		// Checks the ID number and password; after a failed check on this cookie the captcha issued to
		// it must come too.
		server.on("login", call -> {
			if (call.param("identityno").isEmpty() || call.param("password").isEmpty()) {
				return StubServer.fail("-1", "请输入账号和密码");
			}
			if (call.cookieSession.containsKey("failed")
					&& !call.param("identifying_code").equals(call.cookieSession.get("captcha"))) {
				return StubServer.fail("-1", "验证码错误");
			}
			JsonObject user = server.findUser(call.param("identityno"));
			// Opening an account stores the password lowercased while the app sends it as typed: every
			// trade password check ignores case.
			if (user == null || !user.get("password").getAsString().equalsIgnoreCase(call.param("password"))) {
				call.cookieSession.put("failed", Boolean.TRUE);
				return StubServer.fail("-1", "账号或密码错误");
			}
			call.cookieSession.remove("failed");
			JsonObject agent = new JsonObject();
			agent.addProperty("sessionkey", server.newSession(user));
			agent.add("user_info", userInfo(server, user));
			agent.add("funds", funds(server, user));
			JsonArray agents = new JsonArray();
			agents.add(agent);
			JsonObject body = new JsonObject();
			body.add("user_agent", agents);
			return StubServer.ok(body);
		});

		// A new four-digit code for this cookie, drawn as a picture.
		server.onPath("/ydapp/pictureCheckCode.jpeg", call -> {
			String code = String.format("%04d", RANDOM.nextInt(10000));
			call.cookieSession.put("captcha", code);
			System.out.println("captcha: " + code);
			System.setProperty("java.awt.headless", "true");
			BufferedImage image = new BufferedImage(80, 32, BufferedImage.TYPE_INT_RGB);
			Graphics2D graphics = image.createGraphics();
			graphics.setColor(new Color(0xEEEEEE));
			graphics.fillRect(0, 0, 80, 32);
			graphics.setColor(new Color(0x2E6DB4));
			for (int i = 0; i < code.length(); i++) {
				String lit = DIGITS[code.charAt(i) - '0'];
				for (int s = 0; s < SEGMENTS.length; s++) {
					if (lit.charAt(s) == '1') {
						int[] r = SEGMENTS[s];
						graphics.fillRect(6 + 18 * i + r[0], 5 + r[1], r[2], r[3]);
					}
				}
			}
			graphics.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			call.contentType = "image/png";
			return out.toByteArray();
		});
	}

	private static JsonObject userInfo(StubServer server, JsonObject user) {
		BigDecimal total = BigDecimal.ZERO;
		BigDecimal yesterday = BigDecimal.ZERO;
		BigDecimal income = BigDecimal.ZERO;
		for (JsonElement fund : server.state.getAsJsonArray("funds")) {
			BigDecimal[] values = holding(fund.getAsJsonObject(), user);
			total = total.add(values[0]);
			yesterday = yesterday.add(values[1]);
			income = income.add(values[2]);
		}
		JsonObject info = new JsonObject();
		info.add("fundacco", user.get("fundacco"));
		info.addProperty("id_type", "0");
		info.add("idno", user.get("idno"));
		info.addProperty("totalcapital", total.toPlainString());
		info.addProperty("yest_income", yesterday.toPlainString());
		info.addProperty("total_income", income.toPlainString());
		info.add("customer_appellation", user.get("name"));
		info.addProperty("sex", user.has("sex") ? user.get("sex").getAsString() : "");
		info.addProperty("riskexpired", user.has("riskexpired") ? user.get("riskexpired").getAsString() : "0");
		info.add("telephone", user.get("mobile"));
		return info;
	}

	private static JsonArray funds(StubServer server, JsonObject user) {
		JsonArray funds = new JsonArray();
		for (JsonElement element : server.state.getAsJsonArray("funds")) {
			JsonObject fund = element.getAsJsonObject();
			BigDecimal[] values = holding(fund, user);
			JsonObject row = new JsonObject();
			row.add("fundCode", fund.get("fundcode"));
			row.add("fundNameCode", fund.get("fundname"));
			row.addProperty("totalCapital", values[0].toPlainString());
			row.addProperty("yestIncome", values[1].toPlainString());
			funds.add(row);
		}
		return funds;
	}

	/**
	 * The user's shares of a money fund (one yuan each), the income of its latest day and of all its
	 * days: shares times the income per 10000 shares.
	 */
	private static BigDecimal[] holding(JsonObject fund, JsonObject user) {
		BigDecimal shares = BigDecimal.ZERO;
		for (JsonElement element : user.getAsJsonArray("shares")) {
			JsonObject share = element.getAsJsonObject();
			if (share.get("fundcode").getAsString().equals(fund.get("fundcode").getAsString())) {
				shares = shares.add(new BigDecimal(share.get("share").getAsString()));
			}
		}
		BigDecimal latest = BigDecimal.ZERO;
		BigDecimal all = BigDecimal.ZERO;
		for (JsonElement element : fund.getAsJsonArray("netvalues")) {
			latest = new BigDecimal(element.getAsJsonObject().get("income").getAsString());
			all = all.add(latest);
		}
		BigDecimal perShare = new BigDecimal(10000);
		return new BigDecimal[] { shares.setScale(2, RoundingMode.HALF_UP),
				shares.multiply(latest).divide(perShare, 2, RoundingMode.HALF_UP),
				shares.multiply(all).divide(perShare, 2, RoundingMode.HALF_UP) };
	}
}
