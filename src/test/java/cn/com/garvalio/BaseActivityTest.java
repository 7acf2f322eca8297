/*
 * Exercises behaviour that every screen inherits from BaseActivity, hosted on
 * GuideHorizionActivity_: the no-network dialog and auto lock, the loading dialog, the server-busy
 * dialog, close broadcasts, login expiry, the gesture-password prompt, session restore and
 * keyboard hiding. BaseActivity keeps needVerifyPwd and autoLockEnabled in static fields that
 * outlive each test, so resetFlags restores them first. Work posted to the main looper only runs
 * when idle() is called, so each check on a dialog or a flag follows an idle(). Dialog text is
 * looked up with SplashTest.dialogText, which searches only the most recent dialog and only while
 * it is showing.
 */
package cn.com.garvalio;

import static cn.com.garvalio.SplashTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import cn.com.garvalio.bean.LoginBean;
import cn.com.garvalio.bean.QueryNetvalue.Netvalue;
import cn.com.garvalio.home.HomeActivity_;
import cn.com.garvalio.util.UserSession;

/** What every screen gets from BaseActivity, seen on the horizontal guide (a plain BaseActivity). */
public class BaseActivityTest extends AppTestBase {

	/**
	 * The Robolectric application, whose system services (connectivity, activity, input method)
	 * the shadows below configure for the screen under test.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The no-network test turns autoLockEnabled off; without this reset a later test would begin
	 * with auto lock disabled.
	 */
	@Before
	public void resetFlags() {
		BaseActivity.needVerifyPwd = false;
		BaseActivity.autoLockEnabled = true;
	}

	/**
	 * Robolectric's paused main looper runs nothing queued until told to, so posted dialogs and
	 * message handlers only take effect after this call.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The identity number set here is also the prefix of the gesture-password preference file name
	 * used below; the two must stay equal.
	 */
	private static LoginBean.UserAgent loggedIn() {
		LoginBean.UserAgent agent = new LoginBean.UserAgent();
		agent.sessionkey = "key1";
		agent.user_info = new LoginBean.UserInfo();
		agent.user_info.idno = "110101198001010019";
		return agent;
	}

	private GuideHorizionActivity_ screen() {
		return launch(GuideHorizionActivity_.class, new Intent());
	}

	@Test
	public void withoutNetworkTheDialogShowsUntilTheNetworkIsBack() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network info means no connection, which makes the screen show the network
		// error dialog as it starts.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		GuideHorizionActivity_ screen = screen();
		idle();
		// While the network error dialog is up, auto lock is off.
		assertFalse(BaseActivity.autoLockEnabled);
		assertNotNull(dialogText("数据加载异常，请您检查网络连接是否正常"));

		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Changing the shadow's network does not rerun the check by itself, so checkNetwork is
		// called again to dismiss the dialog and switch auto lock back on.
		screen.checkNetwork();
		idle();
		assertTrue(BaseActivity.autoLockEnabled);
		assertNull(dialogText("数据加载异常，请您检查网络连接是否正常"));
	}

	@Test
	public void loadingDialogAnimatesItsDotsUntilClosed() {
		GuideHorizionActivity_ screen = screen();
		// Sending the exit message puts up the loading dialog held in screen.dialog.
		screen.sendExitMessage();
		idle();
		Dialog dialog = screen.dialog;
		assertTrue(dialog.isShowing());
		ProgressBar bar = dialog.findViewById(R.id.pb_alert_progress);
		// The bar's progress keeps rising while the dialog shows; the dots follow progress mod 3.
		// For example, progress 5 gives 2, so dot 2 and dot 3 are both visible; progress 3 gives
		// 0, so both are hidden.
		waitFor(() -> bar.getProgress() >= 2);
		int dots = bar.getProgress() % 3;
		assertEquals(dots == 0 ? View.INVISIBLE : View.VISIBLE, dialog.findViewById(R.id.tv_alert_progress_dot2).getVisibility());
		assertEquals(dots == 2 ? View.VISIBLE : View.INVISIBLE, dialog.findViewById(R.id.tv_alert_progress_dot3).getVisibility());

		// The reset message closes the dialog and also clears lockTimer.
		screen.sendResetMessage();
		idle();
		assertFalse(dialog.isShowing());
		assertNull(screen.lockTimer);

		screen.sendExitMessage();
		idle();
		assertTrue(screen.dialog.isShowing());
		// The close icon both dismisses the dialog and sets screen.dialog to null.
		screen.dialog.findViewById(R.id.iv_alert_progress_del).performClick();
		assertNull(screen.dialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void timeoutShowsServerBusyOnlyOnALiveScreen() {
		// The activity is built, run through its lifecycle and destroyed before the timeout
		// message is sent. No dialog at all may appear for a screen that is gone.
		ActivityController<GuideHorizionActivity_> gone = Robolectric.buildActivity(GuideHorizionActivity_.class).setup();
		gone.pause().stop().destroy();
		gone.get().sendTimeoutMessage();
		idle();
		assertNull(ShadowDialog.getLatestDialog());

		screen().sendTimeoutMessage();
		idle();
		assertNotNull(dialogText("服务器忙，请稍后再试"));
	}

	@Test
	public void rootClosedBroadcastClosesScreensByItsId() {
		HomeActivity_ home = launch(HomeActivity_.class, new Intent());
		GuideHorizionActivity_ screen = screen();
		// A close broadcast whose id is 2 does not finish this screen. The broadcast sent by
		// broadcastRootClosed finishes it but leaves home open, and broadcastRootOpened then
		// finishes home.
		context.sendBroadcast(new Intent("root_closed_activity").putExtra("root_closed_activity_id", 2));
		idle();
		assertFalse(screen.isFinishing());
		UserSession.broadcastRootClosed(context);
		idle();
		assertTrue(screen.isFinishing());
		assertFalse(home.isFinishing());

		UserSession.broadcastRootOpened(context);
		idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void expiredLoginLeadsToLogin() {
		GuideHorizionActivity_ screen = screen();
		// With no user agent in the session the login counts as expired. Confirming the dialog
		// starts LoginActivity_ with finish false and isOverTime true. Once a user agent is set,
		// the check returns false.
		assertTrue(screen.checkLoginExpired());
		idle();
		assertNotNull(dialogText("登录超时,请重新登录"));
		dialogText("确定").performClick();
		Intent login = shadowOf(screen).getNextStartedActivity();
		assertEquals("cn.com.garvalio.login.LoginActivity_", login.getComponent().getClassName());
		assertFalse(login.getBooleanExtra("finish", true));
		assertTrue(login.getBooleanExtra("isOverTime", false));

		UserSession.setUserAgent(loggedIn());
		assertFalse(screen.checkLoginExpired());
	}

	@Test
	public void returningFromTheBackgroundAsksForTheGesturePassword() {
		UserSession.setUserAgent(loggedIn());
		// The gesture password is both set and switched on, and LoginTimes starts at 3 so that the
		// reset to 0 below can be seen.
		context.getSharedPreferences("110101198001010019GUE_PWD", 0).edit().putBoolean("IS_SET_GUE_PWD", true)
				.putBoolean("IS_OPEN_GUE_PWD", true).putInt("LoginTimes", 3).commit();
		ActivityController<GuideHorizionActivity_> controller = Robolectric.buildActivity(GuideHorizionActivity_.class).setup();
		// Stopping and restarting while no other package's task is on top does not ask for the
		// gesture password.
		controller.pause().stop().restart().start().resume();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());

		// The screen stops while another package's task is on top.
		ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
		other.topActivity = new ComponentName("com.android.launcher", "Launcher");
		ActivityManager activities = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// The foreign task list is present only while the screen stops and is cleared before it
		// restarts. The restart then opens LoginPwdActivity_ and sets LoginTimes back to 0.
		shadowOf(activities).setTasks(Collections.singletonList(other));
		controller.pause().stop();
		shadowOf(activities).setTasks(Collections.emptyList());
		controller.restart().start().resume();
		assertEquals("cn.com.garvalio.login.LoginPwdActivity_",
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, context.getSharedPreferences("110101198001010019GUE_PWD", 0).getInt("LoginTimes", -1));
	}

	@Test
	public void recreatedScreenRestoresTheSession() {
		UserSession.setUserAgent(loggedIn());
		ArrayList<Netvalue> netvalues = new ArrayList<Netvalue>();
		netvalues.add(new Netvalue());
		netvalues.get(0).fundcode = "000905";
		UserSession.setNetvalues(netvalues);
		ActivityController<GuideHorizionActivity_> controller = Robolectric.buildActivity(GuideHorizionActivity_.class).setup();
		Bundle state = new Bundle();
		// Saving the instance state writes the session into the bundle. A second activity built
		// from that bundle, after the session has been cleared, must bring back the session key
		// and the netvalues.
		controller.saveInstanceState(state);

		UserSession.setUserAgent(null);
		UserSession.setNetvalues(null);
		Robolectric.buildActivity(GuideHorizionActivity_.class).setup(state);
		assertEquals("key1", UserSession.getSessionKey());
		assertEquals("000905", UserSession.getNetvalues().get(0).fundcode);
	}

	@Test
	public void touchingTheScreenHidesTheKeyboard() {
		GuideHorizionActivity_ screen = screen();
		EditText edit = new EditText(screen);
		screen.addContentView(edit, new ViewGroup.LayoutParams(200, 50));
		edit.requestFocus();
		// Marks the edit text as the window's current focus in the shadow, so the screen sees it
		// as the focused view when the touch arrives.
		shadowOf(screen).setCurrentFocus(edit);
		InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(edit, 0);
		idle();
		assertTrue(shadowOf(keyboard).isSoftInputVisible());

		// A single ACTION_DOWN at (10, 10) is enough to hide the soft keyboard.
		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}
}
