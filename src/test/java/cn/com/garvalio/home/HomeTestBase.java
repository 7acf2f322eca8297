/*
 * Gives the Home-screen tests a shared base. Before each test it clears static state that Home and
 * the market screens keep between tests. It then offers helpers that launch Home the way the
 * splash does and wait for its net-value banner, run the main looper's clock forward, search a
 * view tree for a text, and click a button in the latest dialog. Tests call openHome first, and
 * that relies on the reset having already run.
 */
package cn.com.garvalio.home;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.GlobalFlags;
import cn.com.garvalio.util.UserSession;

/** Home, opened as the splash opens it, with the static state of the home screens reset. */
public abstract class HomeTestBase extends AppTestBase {

	/**
	 * These are the application's default shared preferences; market tests seed and read Home's
	 * cached market JSON through them.
	 */
	protected final SharedPreferences preferences = PreferenceManager
			.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Before
	public void resetHomeState() {
		// Static fields live on between tests in the same JVM, so each one is reset here. Without
		// this, a previous test's callback, offline flag, asset-refresh flag or announcements
		// would change how Home loads.
		HomeActivity.clearJsonResultCallback();
		MarketBaseActivity.offlineMode = false;
		GlobalFlags.refreshAssets = false;
		UserSession.setAnnouncements(null);
	}

	/** Opens Home and waits until the two funds' net values show in its banner. */
	protected HomeActivity_ openHome() {
		HomeActivity_ home = launch(HomeActivity_.class, new Intent());
		// The seed data holds two funds, so Home is ready only once both net values are in the
		// session and the banner shows the fund name.
		waitFor(() -> UserSession.getValidNetvalues() != null && UserSession.getValidNetvalues().size() == 2
				&& shows(home.netvaluePager, "安盈宝货币"));
		return home;
	}

	/** Lets the main looper's clock run on by the given time. */
	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Whether the view or one of its children shows the text. */
	protected static boolean shows(View view, String text) {
		// This is a depth-first search: a TextView matches on exact text, and a ViewGroup matches
		// if any descendant matches at any depth.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Clicks a button of the dialog shown last. */
	protected static void clickDialog(int id) {
		// Looks up the id in the most recently shown dialog and clicks it, so the dialog must
		// already be showing.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}
}
