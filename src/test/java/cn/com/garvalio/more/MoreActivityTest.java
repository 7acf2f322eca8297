/*
 * Tests the More screen opened as Home's menu opens it. Logged out, each row starts its screen and
 * the title-bar area starts login. The gesture lock first asks for login with request 99 and opens
 * only after an OK result. Logged in, that area raises the exit confirmation, which ends the
 * session and finishes the screen. The update check compares the server's upgrade entry with the
 * app's version 1.0.0; a newer one offers to download and install only a package signed like the
 * app.
 */
package cn.com.garvalio.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.R;
import cn.com.garvalio.login.LoginActivity_;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.UserSession;

import com.google.gson.JsonObject;

/** The More screen as Home's menu opens it: its rows, the login area, safe exit and the update check. */
public class MoreActivityTest extends AppTestBase {

	private MoreActivity_ openMore() throws Exception {
		Activity home = Robolectric.setupActivity(Activity.class);
		ActivityLauncher.openMore(home);
		return follow(home);
	}

	/**
	 * Returns the class name of the activity the click started, or null if none. Taking it off the
	 * queue means the next click is checked on its own.
	 */
	private static String click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	private static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
	}

	/** The button of the update dialog that reads {@code text}. */
	private static TextView button(String text) {
		// Looks through both dialog buttons because the label being asked for may sit on either
		// one.
		for (int id : new int[] { R.id.tv_dialog_sure, R.id.tv_dialog_cancle }) {
			TextView button = (TextView) ShadowDialog.getLatestDialog().findViewById(id);
			if (text.equals(button.getText().toString())) {
				return button;
			}
		}
		// Throwing instead of returning null means a bare call to button asserts that the label
		// exists.
		throw new AssertionError("no button " + text);
	}

	@Test
	public void rowsOpenTheirScreensWhenLoggedOut() throws Exception {
		MoreActivity_ more = openMore();
		assertEquals("更多", more.titleView.getText().toString());
		assertEquals("登录", more.loginStatusText.getText().toString());
		assertEquals(View.GONE, more.logoutButton.getVisibility());
		assertEquals(View.GONE, more.tipLayout.getVisibility());

		assertEquals(MoreLambActivity_.class.getName(), click(more, R.id.rl_more_lamb));
		assertEquals(MoreMessageActivity_.class.getName(), click(more, R.id.rl_more_message));
		assertEquals(MoreSafeActivity_.class.getName(), click(more, R.id.rl_more_safe));
		assertEquals(MoreNoticeActivity_.class.getName(), click(more, R.id.rl_more_notice));
		assertEquals(StrategyActivity_.class.getName(), click(more, R.id.rl_more_strategy));
		assertEquals(LoginActivity_.class.getName(), click(more, R.id.rl_title_right));

		// The about page is the detail screen with helpsNum 17 and isNotitle set. Launching it
		// with that intent shows the 关于我们 title and hides the bottom layout.
		more.findViewById(R.id.rl_more_info).performClick();
		Intent about = shadowOf(more).getNextStartedActivity();
		assertEquals(17, about.getIntExtra("helpsNum", 0));
		assertTrue(about.getBooleanExtra("isNotitle", false));
		MoreLambDetailActivity_ detail = launch(MoreLambDetailActivity_.class, about);
		assertEquals("关于我们", detail.titleView.getText().toString());
		assertEquals(View.GONE, detail.bottomLayout.getVisibility());

		// The gesture lock asks for login first, and opens once login reports success.
		more.findViewById(R.id.rl_more_lock).performClick();
		ShadowActivity.IntentForResult login = shadowOf(more).getNextStartedActivityForResult();
		assertEquals(99, login.requestCode);
		assertTrue(login.intent.getBooleanExtra("isFromMoreLock", false));
		// Only answering request 99 with RESULT_OK makes the screen go on to the lock.
		shadowOf(more).receiveResult(login.intent, Activity.RESULT_OK, null);
		assertEquals(MoreLockActivity_.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

		more.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		// Confirming starts an ACTION_DIAL intent with a tel: URI, which opens the dialer without
		// placing a call.
		confirm();
		Intent dial = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4008000000", dial.getDataString());

		more.findViewById(R.id.btn_title_left).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void loggedInTheLoginAreaLogsOutAndTheLockOpens() throws Exception {
		logIn();
		MoreActivity_ more = openMore();
		// The login area shows the session's customer title instead of 登录.
		assertEquals(UserSession.getCustomerTitle(), more.loginStatusText.getText().toString());
		assertEquals(View.VISIBLE, more.logoutButton.getVisibility());
		assertEquals(MoreLockActivity_.class.getName(), click(more, R.id.rl_more_lock));
		more.findViewById(R.id.rl_title_right).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		confirm();
		assertFalse(UserSession.isLoggedIn());
		// After the confirmation, the screen finishes asynchronously, so the test waits for it.
		waitFor(more::isFinishing);
	}

	@Test
	public void safeExitAsksThenLogsOut() throws Exception {
		logIn();
		MoreActivity_ more = openMore();
		more.findViewById(R.id.btn_more_login_out).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		// Cancelling the confirmation keeps the session.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancle).performClick();
		assertTrue(UserSession.isLoggedIn());
		more.findViewById(R.id.btn_more_login_out).performClick();
		confirm();
		assertFalse(UserSession.isLoggedIn());
	}

	private JsonObject upgrade() {
		// The server's update entry; tests set its version, apk and force_upgrade before calling
		// checkUpdate.
		return server.state.getAsJsonObject("upgrade");
	}

	private MoreActivity_ checkUpdate() throws Exception {
		MoreActivity_ more = openMore();
		more.findViewById(R.id.rl_more_search).performClick();
		// The check is asynchronous, so the test waits for whichever dialog it raises.
		waitFor(() -> dialogMessage() != null);
		return more;
	}

	@Test
	public void anEqualVersionIsUpToDate() throws Exception {
		checkUpdate();
		// The server's version starts equal to the app's, so no update is offered.
		assertEquals("当前为版本为 v1.0.0，已是最新版本", dialogMessage());
	}

	@Test
	public void aNewerVersionDownloadsAndInstallsOnlyAPackageSignedLikeTheApp() throws Exception {
		upgrade().addProperty("version", "1.1.0");
		MoreActivity_ more = checkUpdate();
		assertEquals("发现新版本，请更新后使用", dialogMessage());
		// Only asserts that the cancel label is present.
		button("取消");
		button("更新").performClick();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		waitFor(() -> !progress.isShowing());
		// The progress maximum is the downloaded size: at least 4096 bytes, and equal to the file
		// saved in the files directory.
		assertTrue(progress.getMax() >= 4096);
		assertEquals(progress.getMax(), new File(more.getFilesDir(), "garvalio.apk").length());
		// The stub's file is no package signed like the app, so nothing is installed.
		assertNull(shadowOf(more).getNextStartedActivity());
		// A package that fails the signature check reports the same toast as a failed download.
		assertEquals("下载更新失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anOlderVersionWithATwoDigitPartIsUpToDate() throws Exception {
		// The first part, 0, is already below the app's 1, so the two-digit last part does not
		// make this version count as newer.
		upgrade().addProperty("version", "0.9.10");
		checkUpdate();
		assertEquals("当前为版本为 v1.0.0，已是最新版本", dialogMessage());
	}

	@Test
	public void aFailedDownloadShowsAToast() throws Exception {
		upgrade().addProperty("version", "1.1.0");
		// Pointing apk at a name the server lacks makes the download fail.
		upgrade().addProperty("apk", "missing.apk");
		checkUpdate();
		button("更新").performClick();
		waitFor(() -> "下载更新失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aForcedUpdateOffersExitWhichClosesEveryScreen() throws Exception {
		upgrade().addProperty("version", "1.1.0");
		// A forced update offers 退出 beside 更新, and choosing it finishes this screen.
		upgrade().addProperty("force_upgrade", "true");
		MoreActivity_ more = checkUpdate();
		button("更新");
		button("退出").performClick();
		waitFor(more::isFinishing);
	}

	@Test
	public void safetyCentreShowsItsTitleDialsAndGoesBack() throws Exception {
		MoreActivity_ more = openMore();
		more.findViewById(R.id.rl_more_safe).performClick();
		MoreSafeActivity_ safe = follow(more);
		assertEquals("安全中心", safe.titleView.getText().toString());
		// The safety centre keeps its content layout hidden.
		assertEquals(View.GONE, safe.contentLayout.getVisibility());
		safe.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", dialogMessage());
		safe.findViewById(R.id.btn_title_left).performClick();
		assertTrue(safe.isFinishing());
	}
}
