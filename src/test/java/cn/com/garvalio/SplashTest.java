/*
 * Starts SplashActivity_ from the manifest's launcher intent against the stub server and checks
 * what it does: it fetches the netvalues and sorts them, saves them in the default preferences for
 * the day, falls back to saved values, handles a forced upgrade, and opens home no sooner than 2 s
 * after launch. startFromLauncher records both clocks at launch, and openedAfterTwoSeconds adds up
 * the time each one has moved. findText and dialogText are static so other tests can use them to
 * find text in the latest dialog.
 */
package cn.com.garvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.com.garvalio.home.HomeActivity;
import cn.com.garvalio.util.UserSession;

public class SplashTest extends AppTestBase {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The default preferences hold guide_shown and the per-day netvalue entries (date0, fundcode0,
	 * and so on) that the splash reads and writes.
	 */
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

	/**
	 * Looper time at launch; Robolectric's uptime moves only when the test idles the looper.
	 */
	private long launchedAt;
	/**
	 * Wall-clock time at launch, which covers the time the splash's requests spend on other
	 * threads.
	 */
	private long launchedAtReal;

	/** Starts the activity that the manifest names as launcher, as a home screen would. */
	private SplashActivity startFromLauncher() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage("cn.com.garvalio");
		// Fails if the manifest's launcher activity is anything other than SplashActivity_.
		assertEquals(SplashActivity_.class.getName(), launch.getComponent().getClassName());
		launchedAt = SystemClock.uptimeMillis();
		launchedAtReal = System.currentTimeMillis();
		return Robolectric.buildActivity(SplashActivity_.class, launch).setup().get();
	}

	/** Lets the clock run until the splash closes; returns the screen it opened (not before 2 s). */
	private String openedAfterTwoSeconds(SplashActivity splash) {
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return splash.isFinishing();
		});
		// The splash counts the time its requests took on the wall clock and then waits out the
		// rest of the 2 s on the main looper's clock, which here only moves when the test says.
		assertTrue(SystemClock.uptimeMillis() - launchedAt + System.currentTimeMillis() - launchedAtReal >= 2000);
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Depth-first search that returns the first TextView whose whole text equals the given string.
	 * It returns null if none matches, and a partial match does not count.
	 */
	static TextView findText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Returns null when no dialog has been shown or the latest one is dismissed. An older dialog
	 * that is still showing is never searched.
	 */
	static TextView dialogText(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null || !dialog.isShowing() ? null : findText(dialog.getWindow().getDecorView(), text);
	}

	@Test
	public void startsTheAppAndFetchesNetvaluesSortedThenOpensHome() {
		// With guide_shown set, the splash goes to home rather than the guide.
		preferences.edit().putBoolean("guide_shown", true).commit();
		SplashActivity splash = startFromLauncher();
		assertNotNull(MyApplication_.getInstance());
		assertNotNull(BaseApplication.getAppContext());

		waitFor(() -> UserSession.getNetvalues() != null);
		// The server's 000905 has the higher incomeratio, so it comes first.
		assertEquals("000905", UserSession.getNetvalues().get(0).fundcode);
		assertEquals("000569", UserSession.getNetvalues().get(1).fundcode);
		// date0 set to today means the splash has finished writing the saved entries. They follow
		// the sorted order: index 0 holds 000905's values, and the multiple for the second fund is
		// stored under index 1.
		waitFor(() -> HomeActivity.getTodayDate().equals(preferences.getString("date0", "")));
		assertEquals("000905", preferences.getString("fundcode0", ""));
		assertEquals("4.6510%", preferences.getString("incomeratio0", ""));
		assertEquals("2026-12-15", preferences.getString("navdate0", ""));
		assertEquals("13", preferences.getString("multiple1", ""));

		assertEquals("cn.com.garvalio.home.HomeActivity_", openedAfterTwoSeconds(splash));
	}

	@Test
	public void netvaluesSavedTodayAreUsedWithoutAsking() {
		// Values already saved under today's date mean no request is made: the session netvalues
		// stay null and income0 keeps its saved value.
		preferences.edit().putBoolean("guide_shown", true).putString("date0", HomeActivity.getTodayDate())
				.putString("fundcode0", "000569").putString("income0", "9.9999").commit();
		SplashActivity splash = startFromLauncher();

		assertEquals("cn.com.garvalio.home.HomeActivity_", openedAfterTwoSeconds(splash));
		assertNull(UserSession.getNetvalues());
		assertEquals("9.9999", preferences.getString("income0", ""));
	}

	@Test
	public void failedNetvalueRequestFallsBackToSavedValues() {
		// The handler throws, so the netvalue request fails. The saved entries from an older date
		// must stay exactly as they were, and home still opens.
		server.on("queryNetvalue", call -> {
			throw new IllegalStateException("down");
		});
		preferences.edit().putBoolean("guide_shown", true).putString("date0", "2020-01-02")
				.putString("fundcode0", "000569").putString("income0", "9.9999").commit();
		SplashActivity splash = startFromLauncher();

		assertEquals("cn.com.garvalio.home.HomeActivity_", openedAfterTwoSeconds(splash));
		assertNull(UserSession.getNetvalues());
		assertEquals("9.9999", preferences.getString("income0", ""));
		assertEquals("2020-01-02", preferences.getString("date0", ""));
	}

	private SplashActivity startWithForcedUpgrade() {
		// The server reports version 1.1.0 with force_upgrade, and the caller waits until the
		// upgrade dialog's buttons are up.
		server.state.getAsJsonObject("upgrade").addProperty("version", "1.1.0");
		server.state.getAsJsonObject("upgrade").addProperty("force_upgrade", "true");
		preferences.edit().putBoolean("guide_shown", true).commit();
		SplashActivity splash = startFromLauncher();
		waitFor(() -> dialogText("更新") != null);
		assertNotNull(dialogText("发现新版本，请更新后使用"));
		assertNotNull(dialogText("退出"));
		return splash;
	}

	@Test
	public void anOlderVersionWithATwoDigitPartAsksForNoUpgrade() {
		// Even with force_upgrade set, this version must not count as newer than the installed
		// one, so no upgrade dialog appears and the start goes on to home.
		server.state.getAsJsonObject("upgrade").addProperty("version", "0.9.10");
		server.state.getAsJsonObject("upgrade").addProperty("force_upgrade", "true");
		preferences.edit().putBoolean("guide_shown", true).commit();
		SplashActivity splash = startFromLauncher();
		assertEquals("cn.com.garvalio.home.HomeActivity_", openedAfterTwoSeconds(splash));
		assertNull(dialogText("更新"));
	}

	@Test
	public void forcedUpgradeDownloadsThePackageOnUpdate() {
		SplashActivity splash = startWithForcedUpgrade();
		dialogText("更新").performClick();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertNotNull(findText(progress.getWindow().getDecorView(), "正在下载新的apk"));

		// The download is written as garvalio.apk in the app's files directory. Once the progress
		// dialog closes, its maximum equals the file's length.
		File apk = new File(splash.getFilesDir(), "garvalio.apk");
		waitFor(() -> !progress.isShowing());
		assertTrue(apk.length() >= 4096);
		assertEquals(apk.length(), progress.getMax());
		// The file is no package signed like the app, so it is not installed and the start goes on.
		assertEquals("cn.com.garvalio.home.HomeActivity_", openedAfterTwoSeconds(splash));
	}

	@Test
	public void forcedUpgradeExitClosesEveryScreen() {
		SplashActivity splash = startWithForcedUpgrade();
		// A second screen is opened before exit is chosen. Exit must finish both screens and start
		// no further screen.
		GuideHorizionActivity_ other = launch(GuideHorizionActivity_.class, new Intent());
		dialogText("退出").performClick();
		waitFor(() -> splash.isFinishing() && other.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
