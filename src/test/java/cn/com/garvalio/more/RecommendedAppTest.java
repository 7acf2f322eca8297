/*
 * Tests the recommended-app screen. Its WebView loads a page from the test server. The WebView
 * client keeps a link to that page inside the view and hands any other link to an outside
 * ACTION_VIEW. The download listener needs mounted external storage and a confirmation before it
 * starts ACTION_VIEW with the package URL.
 */
package cn.com.garvalio.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.R;
import cn.com.garvalio.util.ActivityLauncher;

/** Recommended apps: the page the WebView loads from the server, its links, and downloads. */
public class RecommendedAppTest extends AppTestBase {

	private RecommendedAppActivity_ open() throws Exception {
		Activity home = Robolectric.setupActivity(Activity.class);
		ActivityLauncher.openRecommendedApp(home);
		return follow(home);
	}

	/** The links of the page, as a browser resolves them against the page's address. */
	private static List<String> links(String page) throws Exception {
		// Reads the same page from the test server over HTTP that the WebView was given.
		InputStream in = new URL(page).openStream();
		String html = new String(in.readAllBytes(), "UTF-8");
		in.close();
		List<String> links = new ArrayList<String>();
		// Only double-quoted href values match. Each is resolved against the page URL, so a
		// relative link becomes an absolute one.
		Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
		while (href.find()) {
			links.add(new URL(new URL(page), href.group(1)).toString());
		}
		return links;
	}

	@Test
	public void loadsThePageKeepsItsOwnLinksAndOpensOthersOutside() throws Exception {
		RecommendedAppActivity_ apps = open();
		assertEquals("APP推荐", apps.titleView.getText().toString());
		assertEquals(View.GONE, apps.topLayout.getVisibility());
		ShadowWebView web = shadowOf(apps.webView);
		String page = server.url() + "/main_new/download/appAndroid.html";
		assertEquals(page, web.getLastLoadedUrl());

		List<String> links = links(page);
		// The first link points back to the page itself; loading it keeps it in the WebView and
		// starts no activity.
		assertEquals(page, links.get(0));
		web.getWebViewClient().shouldOverrideUrlLoading(apps.webView, links.get(0));
		assertEquals(page, web.getLastLoadedUrl());
		assertNull(shadowOf(apps).getNextStartedActivity());

		// The second link goes to another host and is started outside as ACTION_VIEW.
		web.getWebViewClient().shouldOverrideUrlLoading(apps.webView, links.get(1));
		Intent outside = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, outside.getAction());
		assertEquals("http://apps.example/licai.apk", outside.getDataString());

		apps.findViewById(R.id.btn_title_left).performClick();
		assertTrue(apps.isFinishing());
	}

	@Test
	public void aDownloadAsksFirstAndNeedsStorage() throws Exception {
		RecommendedAppActivity_ apps = open();
		String apk = "http://apps.example/licai.apk";
		// With external storage removed, the listener shows the 需要SD卡 toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		shadowOf(apps.webView).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 1);
		assertEquals("需要SD卡。", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(apps.webView).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 1);
		assertEquals("是否确定下载此应用", dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		// Confirming starts an activity whose data is the package URL.
		assertEquals(apk, shadowOf(apps).getNextStartedActivity().getDataString());
	}
}
