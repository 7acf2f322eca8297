/*
 * Tests the login screen against the stub server. Form helpers fill the account and password and
 * press the login button, and dialogs are read and dismissed so each wait sees a fresh one. The
 * captcha is read back from the server's cookie session. The tests cover field checks, the captcha
 * shown after a failure, the masked remembered account, routing by intent extras and the screen's
 * small controls.
 */
package cn.com.garvalio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.LoginBean;
import cn.com.garvalio.save.SaveActivity_;
import cn.com.garvalio.util.NetUtil;
import cn.com.garvalio.util.UserSession;

/** The login screen against the stub server: its checks, captcha, remembered account and routing. */
public class LoginTest extends AppTestBase {

	private static final String IDNO = "110101198001010019";

	private LoginActivity_ open(Intent intent) {
		return launch(LoginActivity_.class, intent);
	}

	private void submit(LoginActivity_ login, String account, String password) {
		login.accountInput.setText(account);
		login.passwordInput.setText(password);
		login.findViewById(R.id.btn_save_in).performClick();
	}

	/** The message of the dialog shown last, once it shows. */
	private String awaitDialogMessage() {
		// Waits for a dialog that is showing and has the tips view. Dismissing it afterwards makes
		// the next call wait for a new dialog instead of reading this one again.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_tips) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		String message = ((TextView) dialog.findViewById(R.id.tv_dialog_tips)).getText().toString();
		dialog.dismiss();
		return message;
	}

	/** The captcha the server issued to the app's cookie. */
	private String issuedCaptcha() {
		// The app's session id has the form "JSESSIONID=<id>", so the prefix is stripped to look
		// up the server-side session that holds the issued captcha.
		return (String) server.cookieSession(NetUtil.sessionId.substring("JSESSIONID=".length())).get("captcha");
	}

	@Test
	public void logsInStartsTheSessionAndRemembersTheAccountMasked() {
		// Clearing this first shows that the login itself sets the shared session.
		BaseActivity.sharedSession = null;
		LoginActivity_ login = open(new Intent());
		assertTrue(login.rememberCheck.isChecked());
		submit(login, IDNO, "abc123");
		waitFor(() -> UserSession.isLoggedIn() && login.isFinishing());
		assertEquals("880000000001", UserSession.getFundAccount());
		assertEquals("张先生", UserSession.getCustomerTitle());
		assertEquals("15000.00", UserSession.getUserInfo().totalcapital);
		assertNotNull(BaseActivity.sharedSession);
		// No log line may contain the password.
		assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.contains("abc123")));

		// Shown masked next time; left as it is, the saved account logs in.
		LoginActivity_ again = open(new Intent());
		// The remembered ID number keeps its first four and last four digits, with eight stars
		// between them.
		assertEquals("1101********0019", again.accountInput.getText().toString());
		// Clearing the user agent logs out, so the following wait needs a fresh login.
		UserSession.setUserAgent(null);
		submit(again, "1101********0019", "abc123");
		waitFor(UserSession::isLoggedIn);

		// Unticked, the account is forgotten at the next login.
		LoginActivity_ third = open(new Intent());
		third.rememberCheck.setChecked(false);
		UserSession.setUserAgent(null);
		submit(third, IDNO, "abc123");
		waitFor(UserSession::isLoggedIn);
		LoginActivity_ fourth = open(new Intent());
		assertEquals("", fourth.accountInput.getText().toString());
		assertFalse(fourth.rememberCheck.isChecked());
	}

	@Test
	public void emptyFieldsAreCheckedBeforeAnythingIsSent() {
		LoginActivity_ login = open(new Intent());
		submit(login, "", "abc123");
		// An empty account stops the attempt without any dialog, while an empty password shows
		// one.
		assertNull(ShadowDialog.getLatestDialog());
		submit(login, IDNO, "");
		assertEquals("请输入密码", awaitDialogMessage());
		assertFalse(UserSession.isLoggedIn());
	}

	@Test
	public void aWrongPasswordShowsTheServersMessageThenTheCaptchaIsRequired() {
		LoginActivity_ login = open(new Intent());
		submit(login, IDNO, "wrong1");
		assertEquals("账号或密码错误", awaitDialogMessage());
		assertEquals(View.VISIBLE, login.codeLayout.getVisibility());
		waitFor(() -> login.codeImage.getDrawable() != null && login.codeImage.isClickable());
		assertEquals(View.GONE, login.progressBar.getVisibility());

		// The captcha row is shown now, so an empty code stops the attempt here.
		submit(login, IDNO, "abc123");
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

		String issued = issuedCaptcha();
		// Picks a code that is sure to differ from the one issued, so the server rejects it.
		login.codeInput.setText(issued.equals("0000") ? "1111" : "0000");
		submit(login, IDNO, "abc123");
		assertEquals("验证码错误", awaitDialogMessage());
		assertFalse(UserSession.isLoggedIn());

		// A failed attempt loads a new picture with a new code; tapping the picture does too.
		waitFor(() -> login.codeImage.isClickable());
		login.codeImage.performClick();
		waitFor(() -> login.codeImage.isClickable());
		login.codeInput.setText(issuedCaptcha());
		submit(login, IDNO, "abc123");
		waitFor(UserSession::isLoggedIn);
	}

	@Test
	public void theExtrasDecideWhereLoginGoes() {
		// isFromMoreLock makes login finish with RESULT_OK. A skip_type makes it open the save
		// screen and pass the same skip_type on.
		Intent forLock = new Intent().putExtra("isFromMoreLock", true);
		LoginActivity_ login = open(forLock);
		submit(login, IDNO, "abc123");
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

		UserSession.setUserAgent(null);
		LoginActivity_ save = open(new Intent().putExtra("skip_type", 1));
		submit(save, IDNO, "abc123");
		waitFor(save::isFinishing);
		Intent next = shadowOf(save).getNextStartedActivity();
		assertEquals(SaveActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("skip_type", -1));
	}

	@Test
	public void theScreensSmallControls() {
		LoginActivity_ login = open(new Intent().putExtra("isOverTime", true));
		login.accountInput.setText("abc");
		login.passwordInput.setText("def");
		login.findViewById(R.id.btn_del).performClick();
		login.findViewById(R.id.btn_del_password).performClick();
		assertEquals("", login.accountInput.getText().toString());
		assertEquals("", login.passwordInput.getText().toString());

		// Focusing the password while the account is blank shows the account hint.
		login.passwordInput.requestFocus();
		assertEquals(View.VISIBLE, login.errorText.getVisibility());
		login.accountInput.requestFocus();
		assertEquals(View.GONE, login.errorText.getVisibility());

		login.findViewById(R.id.layout_bottom).performClick();
		assertEquals("拨打4008000000？", awaitDialogMessage());

		login.findViewById(R.id.rl_title_right).performClick();
		assertEquals("cn.com.garvalio.open_account.OpenAccountActivity1_",
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		// Back from a login for an expired session ends that session.
		UserSession.setUserAgent(new LoginBean.UserAgent());
		UserSession.getUserAgent().sessionkey = "old";
		login.findViewById(R.id.btn_title_left).performClick();
		assertFalse(UserSession.isLoggedIn());
		assertTrue(login.isFinishing());
	}
}
