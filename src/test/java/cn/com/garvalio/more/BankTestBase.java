/*
 * Shared setup for the bank-card tests. It edits the seed user's accounts on the server held by
 * AppTestBase, opens the card list the way Home does, and drives screens started for a result and
 * the ChinaPay payment screen. Calls must come in order: addAccount before openCards, and
 * followForResult before returnOkToCards, because the request field links the last two. Each
 * follow step consumes entries from Robolectric's started-activity queues.
 */
package cn.com.garvalio.more;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.R;
import cn.com.garvalio.util.ActivityLauncher;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hxcr.chinapay.util.Utils;

/** Logged-in bank-card screens: the list, and the add / enable screens it opens for a result. */
public abstract class BankTestBase extends AppTestBase {

	protected PersonalCenterMyBankCardActivity_ cards;
	/**
	 * The intent of the screen followed last for a result. It is null until followForResult runs,
	 * and returnOkToCards answers it.
	 */
	private Intent request;

	@Before
	public void unpaid() {
		// Resets the ChinaPay outcome before every test so a paid result cannot carry over; only
		// pay() sets it otherwise.
		Utils.setPaid(false);
	}

	/** The seed user's trade accounts, as the server holds them. */
	protected JsonArray tradeaccos() {
		return server.findUser("110101198001010019").getAsJsonArray("tradeaccos");
	}

	protected void addAccount(String tradeacco, String bankacco, String mobilPay) {
		JsonObject account = new JsonObject();
		account.addProperty("tradeacco", tradeacco);
		account.addProperty("bankacco", bankacco);
		// Every added account is a 中国农业银行 card with bank serial 003 and capital mode 01; only the
		// trade account, card number and mobilPay vary.
		account.addProperty("bankname", "中国农业银行");
		account.addProperty("bankserial", "003");
		account.addProperty("capitalmode", "01");
		account.addProperty("mobilPay", mobilPay);
		tradeaccos().add(account);
	}

	/** Logs in and opens "my bank cards" as Home's menu does, until the list shows `rows` cards. */
	protected void openCards(int rows) throws Exception {
		logIn();
		openCardsScreen();
		// The list loads asynchronously, so this waits until the adapter holds exactly the
		// expected count. populateItems then lays out child views so rowText can find them.
		waitFor(() -> cards.cardListView.getAdapter() != null && cards.cardListView.getAdapter().getCount() == rows);
		shadowOf(cards.cardListView).populateItems();
	}

	protected void openCardsScreen() throws Exception {
		Activity home = Robolectric.setupActivity(Activity.class);
		ActivityLauncher.openMyBankCards(home);
		cards = follow(home);
	}

	protected TextView rowText(int row, int id) {
		ListView list = cards.cardListView;
		// getChildAt counts only laid-out children, so this needs populateItems first and reaches
		// only rows that were laid out.
		return (TextView) list.getChildAt(row).findViewById(id);
	}

	/** Starts the screen that `from` started for a result, keeping its controller to pause and resume it. */
	protected <T extends Activity> ActivityController<T> followForResult(Activity from, Class<T> type) {
		request = shadowOf(from).getNextStartedActivityForResult().intent;
		// The same start is also discarded from the plain started-activity queue, so a later
		// getNextStartedActivity on from does not return this intent again.
		shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(type, request).setup();
	}

	/** Hands an OK result of the screen followed last back to the list, as the system would. */
	protected void returnOkToCards() {
		shadowOf(cards).receiveResult(request, Activity.RESULT_OK, null);
	}

	/** Runs the ChinaPay screen that `from` started, then brings `back` to the front again. */
	protected void pay(Activity from, ActivityController<?> back, boolean paid) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The outcome is set before the ChinaPay screen is built, and back is paused and resumed
		// around it so the screen under test sees the transitions the system would give it.
		Utils.setPaid(paid);
		back.pause();
		Robolectric.buildActivity(com.hxcr.chinapay.activity.Initialize.class, intent).setup();
		back.resume();
	}

	/** Whether a dialog with that message is showing. */
	protected static boolean showing(String message) {
		// Scans every dialog shown so far, not just the latest. Only dialogs still showing that
		// have a tv_dialog_tips view can match.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			TextView tips = (TextView) dialog.findViewById(R.id.tv_dialog_tips);
			if (dialog.isShowing() && tips != null && message.equals(tips.getText().toString())) {
				return true;
			}
		}
		return false;
	}
}
