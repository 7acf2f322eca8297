/*
 * Covers the gesture password from settings to unlock. It draws patterns on the pattern view by
 * reflecting into its nodes and sending touch events through each node's centre. It then reads the
 * per-user preference file to check what each step stored: the two set-up screens, turning the
 * lock off and on, and the check shown when a verify flag is set. The check tests also cover the
 * wrong-try counter, the forced re-login and the links out of the check.
 */
package cn.com.garvalio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.more.MoreLockActivity_;
import cn.com.garvalio.more.MoreLockPwdActivityStep1_;
import cn.com.garvalio.more.MoreLockPwdActivityStep2_;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.view.PatternLockView;

/** The gesture password: its settings, the two set-up steps and the check when the app comes back. */
public class GestureTest extends AppTestBase {

	private SharedPreferences lockPreferences() {
		// The preference file is named after the seed user's ID number, and the keys tested here
		// live in it: FIRST_PWD, IS_SET_GUE_PWD, IS_OPEN_GUE_PWD, LoginTimes and the stored
		// pattern.
		return RuntimeEnvironment.getApplication().getSharedPreferences("110101198001010019GUE_PWD", 0);
	}

	/** Draws the pattern through the nodes, by index 0-8, on the pattern view in the container. */
	private void draw(View container, int... indexes) throws Exception {
		// The pattern view is expected to be the container's first child.
		PatternLockView view = (PatternLockView) ((ViewGroup) container).getChildAt(0);
		// The view keeps its nodes in a private array that is filled only after layout, so the
		// helper reflects into it and waits until node 0 exists.
		Field nodesField = PatternLockView.class.getDeclaredField("nodes");
		nodesField.setAccessible(true);
		waitFor(() -> {
			try {
				return ((Object[]) nodesField.get(view))[0] != null;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		});
		Object[] nodes = (Object[]) nodesField.get(view);
		Method centerX = nodes[0].getClass().getMethod("getCenterX");
		Method centerY = nodes[0].getClass().getMethod("getCenterY");
		centerX.setAccessible(true);
		centerY.setAccessible(true);
		// Every event shares one timestamp. The gesture goes down at (1,1), moves through each
		// listed node's centre and lifts at the last centre. Drawing 0,1,2,5 is stored as "0125".
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// x and y are kept after the loop so the lift happens where the last move did.
		float x = 0;
		float y = 0;
		for (int index : indexes) {
			x = (Integer) centerX.invoke(nodes[index]);
			y = (Integer) centerY.invoke(nodes[index]);
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	private MoreLockActivity_ openSettings() throws Exception {
		// A plain Activity serves only as the launcher for the lock settings, and follow returns
		// whatever it started.
		Activity more = launch(Activity.class, new Intent());
		ActivityLauncher.openMoreLock(more);
		return follow(more);
	}

	@Test
	public void setsUpTheGesturePasswordTurnsItOffAndOn() throws Exception {
		logIn();
		MoreLockActivity_ settings = openSettings();
		// The change-pattern row is hidden while no gesture password is on.
		assertEquals(View.GONE, settings.findViewById(R.id.rl_more_lock_lock).getVisibility());

		// Turning it on with none set opens the set-up.
		settings.findViewById(R.id.btn_more_lock_lock).performClick();
		assertTrue(settings.isFinishing());
		MoreLockPwdActivityStep1_ step1 = follow(settings);
		// The first step sets the second step's static screen width before it is shown.
		assertTrue(MoreLockPwdActivityStep2_.screenWidth > 0);
		draw(step1.findViewById(R.id.ll_more_lock_pwd), 0, 1, 2, 5);
		assertEquals("0125", lockPreferences().getString("FIRST_PWD", null));
		assertTrue(step1.isFinishing());

		MoreLockPwdActivityStep2_ step2 = follow(step1);
		// A second drawing that does not match shows a toast and marks nothing as set. A matching
		// one stores the pattern under the user-keyed name and turns the lock on.
		draw(step2.findViewById(R.id.ll_more_lock_pwd), 0, 1, 2);
		assertEquals("两次输入密码不一致，请重新设置", ShadowToast.getTextOfLatestToast());
		assertFalse(lockPreferences().getBoolean("IS_SET_GUE_PWD", false));
		draw(step2.findViewById(R.id.ll_more_lock_pwd), 0, 1, 2, 5);
		assertEquals("0125", lockPreferences().getString("110101198001010019GUE_PWD", null));
		assertTrue(lockPreferences().getBoolean("IS_OPEN_GUE_PWD", false));
		assertTrue(step2.isFinishing());

		MoreLockActivity_ shown = follow(step2);
		assertEquals(View.VISIBLE, shown.findViewById(R.id.rl_more_lock_lock).getVisibility());
		shown.findViewById(R.id.btn_more_lock_lock).performClick();
		assertFalse(lockPreferences().getBoolean("IS_OPEN_GUE_PWD", true));
		assertEquals(View.GONE, shown.findViewById(R.id.rl_more_lock_lock).getVisibility());
		// Set once, it turns back on without a new set-up.
		shown.findViewById(R.id.btn_more_lock_lock).performClick();
		assertTrue(lockPreferences().getBoolean("IS_OPEN_GUE_PWD", false));
		assertFalse(shown.isFinishing());

		// The change row starts the set-up again.
		shown.findViewById(R.id.rl_more_lock_lock).performClick();
		assertEquals(MoreLockPwdActivityStep1_.class.getName(),
				shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
	}

	private LoginPwdActivity_ returnToTheApp() throws Exception {
		logIn();
		// Stores pattern "0125" as set and on. needVerifyPwd makes the next screen hand over to
		// the check at once, so settings finishes and follow yields the check.
		lockPreferences().edit().putString("110101198001010019GUE_PWD", "0125").putBoolean("IS_SET_GUE_PWD", true)
				.putBoolean("IS_OPEN_GUE_PWD", true).commit();
		BaseActivity.needVerifyPwd = true;
		MoreLockActivity_ settings = openSettings();
		assertTrue(settings.isFinishing());
		return follow(settings);
	}

	@Test
	public void theCheckLetsTheRightPatternBackIn() throws Exception {
		LoginPwdActivity_ check = returnToTheApp();
		draw(check.contentLayout, 0, 1, 2);
		// After one wrong drawing the toast says four tries remain, so five are allowed.
		waitFor(() -> "手势密码错误，还可以输入4次".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(check.isFinishing());
		draw(check.contentLayout, 0, 1, 2, 5);
		waitFor(check::isFinishing);
		// A correct pattern lets the user in and resets the wrong-try count to 0.
		assertEquals(0, lockPreferences().getInt("LoginTimes", -1));
	}

	@Test
	public void tooManyWrongPatternsAskForLoginWhichClearsThePattern() throws Exception {
		LoginPwdActivity_ check = returnToTheApp();
		for (int i = 1; i <= 5; i++) {
			// The counter is copied so the lambda gets an effectively final value. Each wrong
			// drawing must raise LoginTimes by one before the next one is drawn.
			int times = i;
			draw(check.contentLayout, 3, 4);
			waitFor(() -> lockPreferences().getInt("LoginTimes", 0) == times);
		}
		waitFor(() -> "手势密码错误次数过多，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		LoginActivity_ login = follow(check);
		// Back is hidden on this login, so the user cannot return past it.
		assertEquals(View.INVISIBLE, login.backButton.getVisibility());
		login.accountInput.setText("110101198001010019");
		login.passwordInput.setText("abc123");
		login.findViewById(R.id.btn_save_in).performClick();
		waitFor(login::isFinishing);
		// Logging in after the lockout removes the stored pattern and its set flag.
		assertFalse(lockPreferences().contains("110101198001010019GUE_PWD"));
		assertFalse(lockPreferences().getBoolean("IS_SET_GUE_PWD", false));
	}

	@Test
	public void forgottenPatternAndOtherAccountGoToLogin() throws Exception {
		LoginPwdActivity_ check = returnToTheApp();
		check.primaryActionText.performClick();
		// "Forgot pattern" opens login asking for a password reset, and "other account" opens
		// login marked as coming from the check.
		assertTrue(shadowOf(check).getNextStartedActivity().getBooleanExtra("isGotoResetPwd", false));
		check.secondaryActionText.performClick();
		Intent others = shadowOf(check).getNextStartedActivity();
		assertTrue(others.getBooleanExtra("isFromLoginPwd", false));
		// Back does not get past the check.
		check.onBackPressed();
		assertFalse(check.isFinishing());
	}
}
