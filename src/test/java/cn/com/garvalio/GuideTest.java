/*
 * Follows a first start from the launcher intent through the splash screen to the vertical guide,
 * which shows figures the splash has just saved. Both guides must open home only when their third
 * page is current, and must finish themselves when they do; a tap on that page's view while
 * another page is current starts nothing.
 */
package cn.com.garvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

public class GuideTest extends AppTestBase {

	@Test
	public void firstStartShowsTheVerticalGuideWithTodaysFiguresThenHome() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage("cn.com.garvalio");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity_.class, launch).setup().get();
		// The splash only finishes as main-looper time passes, so the clock is advanced in 50 ms
		// steps until it does.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return splash.isFinishing();
		});
		GuideActivity_ guide = follow(splash);
		// The guide records guide_shown in the default preferences, so later starts go straight to
		// home.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("guide_shown", false));

		// Page 0 shows what the splash saved today: the first fund's multiple and net value date.
		assertEquals("14", ((TextView) guide.pageViews.get(0).findViewById(R.id.tv_multiple_big)).getText().toString());
		// The small label combines the saved net-value date with the same multiple shown in the
		// big label.
		assertEquals("2026年12月15日七日年华收益率是银行活期存款的14倍+",
				((TextView) guide.pageViews.get(0).findViewById(R.id.tv_mutiple_little)).getText().toString());
		assertEquals(3, guide.pageViews.size());

		// Page 2's view is tapped while the pager still shows page 0, and this must start nothing.
		guide.pageViews.get(2).performClick();
		assertNull(shadowOf(guide).getNextStartedActivity());
		guide.guidePager.setCurrentItem(2);
		guide.pageViews.get(2).performClick();
		assertEquals("cn.com.garvalio.home.HomeActivity_", shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void horizontalGuideOpensHomeFromItsThirdPage() {
		GuideHorizionActivity_ guide = launch(GuideHorizionActivity_.class, new Intent());
		assertEquals(3, guide.viewPager.getAdapter().getCount());

		guide.imageViews.get(2).performClick();
		assertNull(shadowOf(guide).getNextStartedActivity());
		// The pager is moved to the third page before the same tap is repeated, and now the tap
		// opens home.
		guide.viewPager.setCurrentItem(1);
		guide.viewPager.setCurrentItem(2);
		guide.imageViews.get(2).performClick();
		assertEquals("cn.com.garvalio.home.HomeActivity_", shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
