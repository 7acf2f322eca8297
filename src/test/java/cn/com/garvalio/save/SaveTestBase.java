/*
 * Shared steps for the save tests: log in, open the save form from Home, submit an amount, run
 * each screen the previous one starts, and put a ChinaPay payment in between. Each screen is built
 * with Robolectric from the intent the screen before it started, so every step first waits until
 * that intent exists. The ChinaPay result lives in static fields, which resetSaveState clears
 * before each test.
 */
package cn.com.garvalio.save;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import cn.com.garvalio.R;
import cn.com.garvalio.home.HomeActivity_;
import cn.com.garvalio.home.HomeTestBase;

import com.google.gson.JsonObject;
import com.hxcr.chinapay.util.CPGlobaInfo;
import com.hxcr.chinapay.util.Utils;

/** The buy screens, reached from Home's buy button by the logged-in seed user. */
public abstract class SaveTestBase extends HomeTestBase {

	/** The form that openForm opened, to pause and resume it. */
	protected ActivityController<SaveActivity_> formScreen;

	@Before
	public void resetSaveState() {
		// The ChinaPay result is held in static fields that outlive a test, so each test starts
		// unpaid and with no result.
		Utils.setPaid(false);
		CPGlobaInfo.init();
	}

	/** The seed user's first trade account, as the server holds it. */
	protected JsonObject account() {
		// Gson hands back the stored object itself, so changes made to it change what the server
		// answers afterwards.
		return server.findUser("110101198001010019").getAsJsonArray("tradeaccos").get(0).getAsJsonObject();
	}

	/** Logs in, taps Home's buy button once its net values show, and waits for the bank list. */
	protected SaveActivity_ openForm() throws Exception {
		logIn();
		HomeActivity_ home = openHome();
		home.findViewById(R.id.btn_make_money).performClick();
		formScreen = screen(home, SaveActivity_.class);
		SaveActivity_ form = formScreen.get();
		// The bank list and prepareOrder both arrive after the form opens, and callers submit
		// right away, so both must be present first.
		waitFor(() -> form.bankSpinner.getCount() > 0 && form.prepareOrder != null);
		return form;
	}

	/** Types the amount and taps submit. */
	protected void submit(SaveActivity_ form, String sum) {
		form.sumInput.setText(sum);
		form.findViewById(R.id.btn_save_in).performClick();
	}

	/** Waits for the activity that `from` starts next, and runs it. */
	protected <T extends Activity> T next(Activity from) throws Exception {
		// peek leaves the started intent in the queue, so follow can still take it.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return follow(from);
	}

	/** Runs the screen that `from` starts next, keeping its controller. */
	protected <T extends Activity> ActivityController<T> screen(Activity from, Class<T> type) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		// getNextStartedActivity removes the intent from the queue, and setup runs the new screen
		// until it is resumed and visible.
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
	}

	/** Submits a lump sum from the form and runs the confirm screen it opens. */
	protected SaveConfirmActivity_ confirm(SaveActivity_ form, String sum) throws Exception {
		submit(form, sum);
		return next(form);
	}

	/** Switches the form to periodic saving with the agreement ticked, and opens the confirm screen. */
	protected SaveConfirmActivity_ confirmPeriodic(SaveActivity_ form, String sum) throws Exception {
		form.findViewById(R.id.btn_auto_save_in).performClick();
		form.agreementCheck.setChecked(true);
		return confirm(form, sum);
	}

	/** Pays an order on the ChinaPay screen (paid or not) while `back` waits behind it, then resumes `back`. */
	protected void pay(ActivityController<?> back, boolean paid) {
		Intent intent = new Intent().putExtra("xml", "<order/>");
		// Initialize settles the result inside its onCreate, so paid must be set before that
		// screen is built.
		Utils.setPaid(paid);
		// The confirm screen is paused while the payment screen runs and resumed after it, as
		// happens when another screen covers it.
		back.pause();
		Robolectric.buildActivity(com.hxcr.chinapay.activity.Initialize.class, intent).setup();
		back.resume();
	}

	protected static String text(Activity activity, int id) {
		// Throws a ClassCastException if the view with this id is not a TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
