/*
 * HTTP helpers that form-POST to URLs after rewriting their host through toServer. openPostStream
 * does the core work: it attaches the cookie from fetchSessionId, sends the parameters as a
 * url-encoded body and returns the response stream only for code 200. postForString reads that
 * stream into a UTF-8 string. The session cookie lives in the static sessionId, which is fetched
 * once and then reused by every later request.
 */
package cn.com.garvalio.util;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class NetUtil {

	/**
	 * Holds the name=value part of the first set-cookie header seen. fetchSessionId writes it only
	 * while it is empty.
	 */
	public static String sessionId;

	/**
	 * Where the system property garvalio.server is set (e.g. http://127.0.0.1:8480), it takes the
	 * place of the URL's scheme://host[:port]; unset, the URL stays as written.
	 */
	public static String toServer(String urlString) {
		String server = System.getProperty("garvalio.server");
		if (TextUtils.isEmpty(server) || urlString == null || !urlString.contains("://")) {
			return urlString;
		}
		int path = urlString.indexOf('/', urlString.indexOf("://") + 3);
		return server + (path < 0 ? "" : urlString.substring(path));
	}

	/**
	 * The first call with an empty sessionId sends an extra POST to urlPath only to read
	 * set-cookie; getHeaderField is what makes the connection. After that the cached value returns
	 * at once. The method returns null when urlPath is null or when no cookie was ever set.
	 */
	public static String fetchSessionId(String urlPath) {
		if (!TextUtils.isEmpty(sessionId)) {
			Logger.logDebug("NetUtil", "sessionid = " + sessionId);
		} else if (urlPath == null) {
			return null;
		} else {
			URL url = null;
			try {
				url = new URL(toServer(urlPath));
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
				return null;
			}
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) url.openConnection();
				connection.setRequestMethod("POST");
				connection.setConnectTimeout(5000);
				String headerField = connection.getHeaderField("set-cookie");
				if (headerField != null) {
					Logger.logDebug("NetUtil", "cookieval = " + headerField);
					// Keeps only the text before the first semicolon, so id=42; Path=/ becomes
					// id=42.
					int end = headerField.indexOf(";");
					sessionId = end < 0 ? headerField : headerField.substring(0, end);
				}
				if (sessionId != null) {
					Logger.logDebug("NetUtil", "sessionid = " + sessionId);
				}
			} catch (final Exception e) {
				Logger.logError("NetUtil",
						e.getMessage() + e.getLocalizedMessage());
				e.printStackTrace();
			}
		}
		return sessionId;
	}

	/**
	 * Returns null when the request fails or the read throws. An empty body gives an empty string.
	 */
	public static String postForString(String urlString,
			Map<String, String> params) {
		String result = null;
		 InputStream inputStream = openPostStream(urlString, params);
		 if (inputStream != null) {
		 ByteArrayOutputStream os = new ByteArrayOutputStream();
		 byte[] buffer = new byte[1024];
		 int length = 0;
		 try {
		 while ((length = inputStream.read(buffer)) != -1) {
		 os.write(buffer, 0, length);
		 }
		 inputStream.close();
		 } catch (IOException e) {
		 e.printStackTrace();
		 return null;
		 }
		 try {
		 result = new String(os.toByteArray(), "UTF-8");
		 } catch (UnsupportedEncodingException e) {
		 e.printStackTrace();
		 result = null;
		 }
		 }
		return result;
	}

	/**
	 * Joins entries as name=value with & between them and encodes only the values, so a=1 and b=x
	 * y give a=1&b=x+y. The order follows the map's iteration order.
	 */
	private static String buildQueryString(Map<String, String> params) {

		StringBuilder queryString = new StringBuilder();
		boolean first = true;
		Set<String> keySet = params.keySet();
		for (String name : keySet) {
			String value = params.get(name);
			if (!first) {
				queryString.append("&");
			}
			queryString.append(name).append("=")
					.append(URLEncoder.encode(value));
			first = false;
		}
		return queryString.toString();
	}

	public static InputStream openPostStream(String urlString,
			Map<String, String> params) {
		if (urlString == null) {
			return null;
		}
		URL url = null;
		try {
			url = new URL(toServer(urlString));
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			return null;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) url.openConnection();
			// Every request asks fetchSessionId first, so the very first post to a server is
			// preceded by a separate cookie-fetching POST to the same URL.
			connection.setRequestProperty("cookie", fetchSessionId(urlString));
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}
		connection.setConnectTimeout(5000);

		try {
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			// A null params map fails here, is caught below and returns null.
			String body = buildQueryString(params);
			Logger.logDebug("NetUtil", "body = " + body);
			connection.setRequestProperty("Content-Length",
					String.valueOf(body.getBytes().length));
			// setDoOutput must be true before getOutputStream is called, or getOutputStream
			// throws. Content-Length is the body's byte length in the platform charset.
			connection.setDoOutput(true);
			connection.getOutputStream().write(body.getBytes());
		} catch (final Exception e) {
			Logger.logError("NetUtil",
					e.getMessage() + e.getLocalizedMessage());
			e.printStackTrace();
			return null;
		}
		int responseCode;
		try {
			responseCode = connection.getResponseCode();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		InputStream result = null;
		try {
			// Any status other than 200, including other 2xx codes, yields null. The caller owns a
			// returned stream and must close it.
			if(responseCode != 200){
				result = null;
			} else {
				result =connection.getInputStream();
			}
		} catch (IOException e) {
			Logger.logError("NetUtil",
					e.getMessage() + e.getLocalizedMessage());
			e.printStackTrace();
		}
		return result;

	}
}
