/*
 * Hosts the app-recommendation page in a WebView. initView configures the view, registers
 * AppDownloadListener for downloads and RecommendedWebViewClient for navigation, then loads the
 * page through loadPage, which first passes the URL through NetUtil.toServer. Both the web client
 * and the download confirmation use openExternalLink to hand a URL to whatever app handles
 * ACTION_VIEW.
 */
package cn.com.garvalio.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.util.NetUtil;

public class RecommendedAppBaseActivity extends BaseActivity {

	protected RelativeLayout topLayout;

	protected WebView webView;

	protected TextView titleView;

	final void loadPage(String url) {
		webView.loadUrl(NetUtil.toServer(url));
	}

	/**
	 * Throws ActivityNotFoundException when no app can handle the URI; each caller decides whether
	 * to catch it.
	 */
	final void openExternalLink(String url) {
		Uri uri = Uri.parse(url);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	@SuppressLint("JavascriptInterface")
	protected void initView() {
		Log.i("TotalMarketActivity", "onCreate");

		topLayout.setVisibility(View.GONE);

		titleView.setText("APP推荐");

		// Registers this activity as the JavaScript object named android for the loaded page.
		webView.addJavascriptInterface(this, "android");

		// 不支持缩放
		webView.getSettings().setSupportZoom(false);
		// 设置是否支持Javascript
		webView.getSettings().setJavaScriptEnabled(true);
		// 启用DOM存储
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setHorizontalScrollBarEnabled(true);
		webView.setVerticalScrollBarEnabled(true);
		webView.setBackgroundColor(0);

		// 释放内存
		webView.freeMemory();
		webView.getSettings().setAppCacheMaxSize(0);

		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);// 设置渲染的优先级
		webView.getSettings().setAllowFileAccess(false); // 禁止WebView访问File
		webView.getSettings().setAppCacheEnabled(false); // 关闭应用缓存
		// Together with the settings above, this turns caching off at every level, so each load
		// fetches from the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setDownloadListener(new AppDownloadListener(this));

		webView.setWebViewClient(new RecommendedWebViewClient(this));

		loadPage("http://www.fund.example/main_new/download/appAndroid.html");
	}

	protected void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.btn_title_left:
			finish();
			break;
		}
	}
}
