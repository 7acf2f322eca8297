/*
 * Tests the feedback screen against the server, whose suggestions array records each submission. A
 * test fills the name, contact and opinion fields and presses done. The screen then either stores
 * one suggestion and shows a thanks dialog, or shows one validation dialog and stores nothing.
 * When logged in, the session supplies identity and phone, and the contact row hides unless the
 * user has no phone.
 */
package cn.com.garvalio.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.view.View;
import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Feedback (意见反馈): the counter, each check's dialog, and suggestion.json, which the server keeps. */
public class FeedbackTest extends AppTestBase {

	/**
	 * Fourteen characters long, so the counter reads 500 − 14 = 486 once it is typed.
	 */
	private static final String OPINION = "希望增加更多的基金品种供选择";

	private MoreMessageActivity_ open() {
		return launch(MoreMessageActivity_.class, new Intent());
	}

	/**
	 * Returns the message of the dialog that done raises and dismisses that dialog, so several
	 * checks can run on one screen in turn.
	 */
	private static String fill(MoreMessageActivity_ feedback, String name, String contact, String opinion) {
		feedback.nameInput.setText(name);
		feedback.contactInput.setText(contact);
		feedback.opinionInput.setText(opinion);
		feedback.findViewById(R.id.btn_more_message_done).performClick();
		String message = dialogMessage();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		return message;
	}

	private JsonArray suggestions() {
		return server.state.getAsJsonArray("suggestions");
	}

	@Test
	public void sendsTheFeedbackAndCloses() {
		MoreMessageActivity_ feedback = open();
		assertEquals("意见反馈", feedback.titleText.getText().toString());
		assertEquals(View.VISIBLE, feedback.contactLayout.getVisibility());
		feedback.nameInput.setText("李四");
		feedback.contactInput.setText("13900139000");
		feedback.opinionInput.setText(OPINION);
		// The counter shows characters left out of 500 and follows the text as it is set.
		assertEquals(String.valueOf(500 - OPINION.length()), feedback.wordCountView.getText().toString());
		feedback.findViewById(R.id.btn_more_message_done).performClick();
		// Submission is asynchronous, so the test waits for the thanks dialog before reading the
		// server.
		waitFor(() -> "您的意见我们已收到，感谢您的反馈！".equals(dialogMessage()));

		JsonObject stored = suggestions().get(0).getAsJsonObject();
		assertEquals(1, suggestions().size());
		assertEquals("李四", stored.get("name").getAsString());
		assertEquals("13900139000", stored.get("telephone").getAsString());
		assertEquals(OPINION, stored.get("content").getAsString());
		// Only confirming the thanks dialog finishes the screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void loggedInTheSessionFillsNameAndContact() throws Exception {
		logIn();
		MoreMessageActivity_ feedback = open();
		// With a session phone, the contact row and the name's clear icon are hidden, and the
		// stored suggestion carries the session's idno and phone.
		assertEquals(View.GONE, feedback.contactLayout.getVisibility());
		assertEquals(View.GONE, feedback.clearNameIcon.getVisibility());
		feedback.opinionInput.setText(OPINION);
		feedback.findViewById(R.id.btn_more_message_done).performClick();
		waitFor(() -> suggestions().size() == 1);
		JsonObject stored = suggestions().get(0).getAsJsonObject();
		assertEquals("110101198001010019", stored.get("idno").getAsString());
		assertEquals("13800138000", stored.get("telephone").getAsString());
	}

	@Test
	public void loggedInWithoutAPhoneTheContactRowShowsAndWhatIsTypedOutlastsAPause() throws Exception {
		// Blanking the user's mobile makes the contact row show even when logged in, and then the
		// typed phone is the one stored.
		server.findUser("110101198001010019").addProperty("mobile", "");
		logIn();
		ActivityController<MoreMessageActivity_> screen = Robolectric.buildActivity(MoreMessageActivity_.class, new Intent()).setup();
		MoreMessageActivity_ feedback = screen.get();
		assertEquals(View.VISIBLE, feedback.contactLayout.getVisibility());
		feedback.nameInput.setText("李四");
		feedback.contactInput.setText("13900139000");
		// A pause and resume must keep what was typed.
		screen.pause().resume();
		assertEquals("李四", feedback.nameInput.getText().toString());
		feedback.opinionInput.setText(OPINION);
		feedback.findViewById(R.id.btn_more_message_done).performClick();
		waitFor(() -> suggestions().size() == 1);
		assertEquals("13900139000", suggestions().get(0).getAsJsonObject().get("telephone").getAsString());
	}

	@Test
	public void eachCheckShowsItsDialog() {
		MoreMessageActivity_ feedback = open();
		assertEquals("请留下您的姓名！", fill(feedback, "", "13900139000", OPINION));
		assertEquals("请留下您的手机号码或Email！", fill(feedback, "李四", "", OPINION));
		// A seven-digit number is neither a phone number nor an email, so it fails the validity
		// check after the presence check passes.
		assertEquals("请留下您正确的手机号码或Email！", fill(feedback, "李四", "1390013", OPINION));
		// An opinion of only spaces counts as missing.
		assertEquals("请留下您的宝贵意见！", fill(feedback, "李四", "lisi@example.com", "   "));
		// Three characters fall short of the required more-than-ten.
		assertEquals("您的反馈需要多于10个汉字！", fill(feedback, "李四", "lisi@example.com", "太少了"));
		StringBuilder tooLong = new StringBuilder();
		// Appends 14-character copies until the text passes 500: 35 copies give 490, so a 36th
		// gives 504, and the counter then reads -4.
		while (tooLong.length() <= 500) {
			tooLong.append(OPINION);
		}
		assertEquals("您的反馈字数过多，请重试！", fill(feedback, "李四", "lisi@example.com", tooLong.toString()));
		assertEquals(String.valueOf(500 - tooLong.length()), feedback.wordCountView.getText().toString());
		// None of the rejected attempts reached the server.
		assertEquals(0, suggestions().size());
	}
}
