/*
 * Makes one blocking request per call and reads the whole body into memory. It sends the stored
 * session cookie when there is one and holds the calling thread for up to the timeouts.
 */
package com.common;

import android.content.Context;
import android.text.TextUtils;

import cn.com.garvalio.util.NetUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's one HTTP helper: the screens pass the whole URL, query included, and the method
 * ("get" or "post").
 */
public class HttpUtil {

	/**
	 * Returns the body as a UTF-8 string; a failed connection or an HTTP error throws.
	 */
	public static String request(Context context, String url, String method) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(NetUtil.toServer(url)).openConnection();
		// Accepts "get" or "post" in any letter case.
		connection.setRequestMethod(method.toUpperCase());
		// Connecting and reading each wait at most 5 s before throwing.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		if (!TextUtils.isEmpty(NetUtil.sessionId)) {
			// NetUtil.sessionId goes out verbatim as the cookie header.
			connection.setRequestProperty("cookie", NetUtil.sessionId);
		}
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		while ((length = in.read(buffer)) != -1) {
			out.write(buffer, 0, length);
		}
		in.close();
		// The body is decoded as UTF-8, whatever charset the response declares.
		return new String(out.toByteArray(), "UTF-8");
	}
}
