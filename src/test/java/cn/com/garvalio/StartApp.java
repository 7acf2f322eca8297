/*
 * Runs the app's start end to end for viewing rather than for assertions. start builds the
 * launcher activity, and next repeatedly waits for each screen's next started intent and builds
 * that activity. The loop ends when a screen starts nothing within its time. On the guide, start
 * turns to the last page and taps it, the way a user would. show is called on every screen and
 * shares the screens counter, which numbers the saved images in order.
 */
package cn.com.garvalio;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import server.StubServer;

/**
 * The start: runs the stub server, points the app at it and runs the app in Robolectric from the
 * manifest's launcher activity, the way a first start goes (splash, guide, home). Each screen it
 * reaches is printed and drawn to target/screens/. Run it with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

	/**
	 * The number of screens shown so far, which becomes the two-digit prefix of each file name.
	 */
	private int screens;

	@Test
	public void start() throws Exception {
		StubServer server = StubServer.start(0);
		// The property must be set before the first activity is built, so the app sends its
		// requests to the stub server. The finally block removes it and stops the server even when
		// a step throws.
		System.setProperty("garvalio.server", server.url());
		System.out.println("stub server on " + server.url());
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage("cn.com.garvalio");
			Activity screen = Robolectric.buildActivity(SplashActivity_.class, launch).setup().get();
			show(screen);
			while (screen != null) {
				if (screen instanceof GuideActivity_) {
					// Pages down to the last page of the guide and taps it, as a user would.
					((GuideActivity_) screen).guidePager.setCurrentItem(2);
					show(screen);
					((GuideActivity_) screen).pageViews.get(2).performClick();
				}
				// A null result ends the loop; any other result becomes the screen for the next
				// round.
				screen = next(screen);
			}
		} finally {
			System.clearProperty("garvalio.server");
			server.stop();
		}
	}

	/** Lets the app run for up to 5 s of its time; returns the screen it then started, or null. */
	private Activity next(Activity from) throws Exception {
		// Runs at most 100 rounds of 50 ms of looper time, which is 5 s. The 20 ms sleeps give
		// background request threads real time to post their results. Peeking leaves the intent in
		// place for getNextStartedActivity below.
		for (int i = 0; i < 100 && shadowOf(from).peekNextStartedActivity() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		show(screen);
		return screen;
	}

	/** Lets the screen's work settle, prints it and saves a PNG of its window. */
	private void show(Activity screen) throws Exception {
		// Ten rounds of idling with 50 ms sleeps, so results posted from background threads are
		// handled before the window is drawn.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		View window = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, which the w360dp-h640dp qualifier
		// determines.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// For example, the third screen, HomeActivity_, is saved as
		// target/screens/03-HomeActivity_.png.
		File file = new File("target/screens", String.format("%02d-%s.png", ++screens, screen.getClass().getSimpleName()));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen " + screens + ": " + screen.getClass().getName() + " -> " + file);
	}
}
