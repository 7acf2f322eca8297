/*
 * Serves as the base for Robolectric tests that drive real activities against a stub server. Each
 * test gets a new server before it runs, which is stopped afterwards, and the app's static login
 * and network state is reset first. Helpers launch activities, follow the activity that one
 * started, log the seed user in through the login screen and poll the main looper until a
 * condition holds, so work posted back by background tasks gets a chance to run.
 */
package cn.com.garvalio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.garvalio.login.LoginActivity_;
import cn.com.garvalio.util.NetUtil;
import cn.com.garvalio.util.UserSession;
import server.StubServer;

/**
 * Runs each test against a fresh stub server, which the setting garvalio.server points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0);
		// Set after the server starts, so that its url is known; stopServer clears it before
		// stopping the server.
		System.setProperty("garvalio.server", server.url());
		// The app's static state outlives a test: each one starts logged out, with no net values
		// and no cookie of an earlier server.
		UserSession.setUserAgent(null);
		UserSession.setNetvalues(null);
		NetUtil.sessionId = null;
	}

	@After
	public void stopServer() {
		System.clearProperty("garvalio.server");
		server.stop();
	}

	/** Runs the main looper, and lets background work go on, until the condition holds (10 s at most). */
	protected void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling runs the Runnables queued on the main looper, such as results that background
			// tasks post back.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				// fail throws AssertionError, which is what ends the loop on timeout.
				fail("condition not reached in 10 s");
			}
			try {
				// The pause gives background threads time to make progress between checks.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Creates, starts and resumes the activity that the intent names. */
	protected <T extends Activity> T launch(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		// setup() drives create, start, postCreate, resume and visible before returning the
		// activity.
		return controller.setup().get();
	}

	/** Logs the seed user in through the login screen and waits until the session is set. */
	protected void logIn() {
		logIn(launch(LoginActivity_.class, new Intent()));
	}

	/** Logs the seed user in through this login screen and waits until it has finished. */
	protected void logIn(LoginActivity_ login) {
		((EditText) login.findViewById(R.id.et_account)).setText("110101198001010019");
		((EditText) login.findViewById(R.id.et_password)).setText("abc123");
		login.findViewById(R.id.btn_save_in).performClick();
		// Both must hold: the session is set and the login screen has called finish.
		waitFor(() -> UserSession.isLoggedIn() && login.isFinishing());
	}

	/** Follows the next activity that {@code from} started, and returns it running. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			fail("no activity started by " + from.getClass().getSimpleName());
		}
		// The class comes from the intent's component, so the intent must name an explicit
		// activity class.
		return (T) launch((Class<T>) Class.forName(next.getComponent().getClassName()), next);
	}

	/** The message of the dialog shown last, or null when none is showing. */
	protected static String dialogMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return null;
		}
		TextView tips = (TextView) dialog.findViewById(R.id.tv_dialog_tips);
		// A dialog without a tv_dialog_tips view also gives null.
		return tips == null ? null : tips.getText().toString();
	}
}
