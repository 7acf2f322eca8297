/*
 * Robolectric tests for the bank-card list screen, run against the test server that BankTestBase
 * edits. Each test first shapes the seed user's trade accounts on the server, then opens the list
 * and reads its rows, dialogs and toasts. Row 0 is the account the server starts with and row 1 is
 * the one a test adds. Row indexes therefore depend on addAccount running before openCards.
 */
package cn.com.garvalio.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.View;
import cn.com.garvalio.R;
import cn.com.garvalio.util.UserSession;

public class BankCardsTest extends BankTestBase {

	@Test
	public void listsTheUsersCardsWithTheirDeductionState() throws Exception {
		// mobilPay "2" makes the added card's deduction column read 不支持 and shows its 开通 link,
		// which row 1 checks below, while the starting account in row 0 reads 支持.
		addAccount("T0002", "6228480000123456789", "2");
		openCards(2);
		assertEquals("我的银行卡", cards.titleView.getText().toString());
		assertEquals("中国工商银行", rowText(0, R.id.tv_personal_center_my_bank_card_name).getText().toString());
		assertEquals("尾号3445", rowText(0, R.id.tv_personal_center_my_bank_card_number).getText().toString());
		assertEquals("01", rowText(0, R.id.tv_item_personal_center_my_bank_connect_method).getText().toString());
		assertEquals("支持", rowText(0, R.id.tv_item_personal_center_my_bank_deduction_method).getText().toString());
		assertEquals(View.GONE, rowText(0, R.id.tv_item_personal_center_my_bank_open).getVisibility());
		assertEquals("不支持", rowText(1, R.id.tv_item_personal_center_my_bank_deduction_method).getText().toString());
		assertEquals(View.VISIBLE, rowText(1, R.id.tv_item_personal_center_my_bank_open).getVisibility());
		assertTrue(cards.addCardLayout.isEnabled());
	}

	@Test
	public void showsNoDataWhenTheUserHasNoCard() throws Exception {
		// Removing the only account leaves nothing to list. openCards would wait forever for rows,
		// so the screen is opened directly and the 暂无数据 toast is awaited instead.
		tradeaccos().remove(0);
		logIn();
		openCardsScreen();
		waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(cards.cardListView.getAdapter());
	}

	@Test
	public void aFirstCardNotBoundOnTheWebsiteDisablesAdding() throws Exception {
		// preuserflag "1" on the first account raises the refusal dialog and leaves the add-card
		// row disabled.
		tradeaccos().get(0).getAsJsonObject().addProperty("preuserflag", "1");
		openCards(1);
		assertTrue(dialogMessage().contains("暂不支持首张银行卡绑定操作"));
		assertFalse(cards.addCardLayout.isEnabled());
	}

	@Test
	public void closesAnAccountAndReloadsTheList() throws Exception {
		openCards(1);
		rowText(0, R.id.tv_item_personal_center_my_bank_cancel).performClick();
		assertEquals("是否注销账号6222****3445?", dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		// Closing the account makes the list reload. The success dialog comes first, then the
		// reload finds no accounts and shows the 暂无数据 toast, and the server's array is empty.
		waitFor(() -> showing("注销成功"));
		waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, tradeaccos().size());
		assertNull(cards.cardListView.getAdapter());
	}

	@Test
	public void aCardToSignOnTheWebsiteLeadsToHelp() throws Exception {
		// With mobilPay "4", the 开通 link raises a dialog that points to the website instead of
		// opening the enable screen. Confirming it starts the help detail with helpsNum 21.
		addAccount("T0002", "6228480000123456789", "4");
		openCards(2);
		rowText(1, R.id.tv_item_personal_center_my_bank_open).performClick();
		assertTrue(dialogMessage().contains("签约开通手机存入功能"));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		Intent help = shadowOf(cards).getNextStartedActivity();
		assertEquals(MoreLambDetailActivity_.class.getName(), help.getComponent().getClassName());
		assertEquals(21, help.getIntExtra("helpsNum", 0));
	}

	@Test
	public void safeExitLogsOutAndBackCloses() throws Exception {
		openCards(1);
		// Confirming the title-bar exit dialog ends the session but leaves the screen open; only
		// the back button afterwards finishes it.
		cards.findViewById(R.id.rl_title_right).performClick();
		assertEquals("是否需要安全退出？", dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
		assertFalse(UserSession.isLoggedIn());
		cards.findViewById(R.id.btn_title_left).performClick();
		assertTrue(cards.isFinishing());
	}
}
