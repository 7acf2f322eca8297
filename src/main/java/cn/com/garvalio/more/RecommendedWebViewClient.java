/*
 * Controls navigation inside the recommended-apps WebView. Every link is intercepted: same-host
 * http or https links load in the WebView, and anything else goes to an external app, with a
 * missing handler only logged. SSL errors cancel the load.
 */
package cn.com.garvalio.more;

import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RecommendedWebViewClient extends WebViewClient {

	final RecommendedAppBaseActivity activity;

	RecommendedWebViewClient(RecommendedAppBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d("zhangsan", "url = " + url);
		if (isSameSite(view.getUrl(), url)) {
			activity.loadPage(url);
		} else {
			try {
				activity.openExternalLink(url);
			} catch (ActivityNotFoundException e) {
				Log.w("RecommendedWebViewClient", "no handler for url = " + url);
			}
		}
		// Returning true tells the WebView the URL was handled here, so it never navigates on its
		// own.
		return true;
	}

	private static boolean isSameSite(String currentUrl, String targetUrl) {
		if (currentUrl == null || targetUrl == null) {
			return false;
		}
		Uri current = Uri.parse(currentUrl);
		Uri target = Uri.parse(targetUrl);
		String scheme = target.getScheme();
		if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
			return false;
		}
		String host = current.getHost();
		return host != null && host.equalsIgnoreCase(target.getHost());
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}
}
