// Stand-in for the fund company's JSON API: the paths of the app's More area.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MoreApi {

	static void register(StubServer server) {
		// Feedback: kept in the state with the user it came from (if any).
		server.on("suggestion", call -> {
			String content = call.param("content");
			if (content.length() < 10 || content.length() > 500) {
				return StubServer.fail("1001", "反馈内容须为10至500字");
			}
			if (call.param("telephone").isEmpty()) {
				return StubServer.fail("1002", "请留下联系方式");
			}
			JsonObject suggestion = new JsonObject();
			suggestion.addProperty("name", call.param("name"));
			suggestion.addProperty("telephone", call.param("telephone"));
			suggestion.addProperty("content", content);
			JsonObject user = call.user();
			if (user != null) {
				suggestion.add("idno", user.get("idno"));
			}
			server.state.getAsJsonArray("suggestions").add(suggestion);
			return StubServer.ok(new JsonObject());
		});
		// The recommended-apps page the WebView shows: a link back to this host, and each app's download elsewhere.
		server.onPath("/main_new/download/appAndroid.html", call -> {
			StringBuilder page = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>APP推荐</title></head><body>");
			page.append("<p><a href=\"/main_new/download/appAndroid.html\">全部应用</a></p>");
			for (JsonElement element : server.state.getAsJsonArray("recommendedApps")) {
				JsonObject app = element.getAsJsonObject();
				page.append("<p><a href=\"").append(app.get("url").getAsString()).append("\">")
						.append(app.get("name").getAsString()).append("</a></p>");
			}
			call.contentType = "text/html;charset=UTF-8";
			return page.append("</body></html>").toString();
		});
	}
}
