/*
 * Tests the help screens. The list shows 22 questions and starts the detail screen for a tapped
 * row, except row 14, which starts a separate special page. ActivityLauncher's agreement openers
 * all start the same detail screen with a different page, checked by title, heading and opening
 * text. The strategy screen maps eight items to help numbers and a ninth to the whole list.
 */
package cn.com.garvalio.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import cn.com.garvalio.AppTestBase;
import cn.com.garvalio.R;
import cn.com.garvalio.util.ActivityLauncher;

/** Help: the question list, the detail page in each of its modes, and the strategy page. */
public class HelpTest extends AppTestBase {

	@Test
	public void theListOpensEachQuestionAndRow14ItsOwnPage() throws Exception {
		MoreLambActivity_ help = launch(MoreLambActivity_.class, new Intent());
		assertEquals("使用帮助", help.titleText.getText().toString());
		assertEquals(22, help.helpList.getAdapter().getCount());
		assertEquals("是否有手续费？", help.helpList.getAdapter().getItem(3));

		// Row 3 opens the detail with its question as the heading; in this mode the top image
		// shows and the bottom one hides.
		shadowOf(help.helpList).performItemClick(3);
		MoreLambDetailActivity_ detail = follow(help);
		assertEquals("使用帮助", detail.titleView.getText().toString());
		assertEquals("是否有手续费？", detail.nextTitleView.getText().toString());
		assertTrue(detail.contentView.getText().toString().contains("不收取手续费"));
		assertEquals(View.VISIBLE, detail.topImage.getVisibility());
		assertEquals(View.GONE, detail.bottomImage.getVisibility());

		// Row 14 starts a different activity type, which follow returns typed as the assigned
		// variable.
		shadowOf(help.helpList).performItemClick(14);
		MoreLambDetailSpecialActivity_ special = follow(help);
		assertEquals("使用帮助", special.titleView.getText().toString());
		assertEquals(View.GONE, special.loginLayout.getVisibility());
	}

	/**
	 * Runs a launcher method from a bare activity and follows the screen it starts, so each page
	 * opens the way app code opens it.
	 */
	private MoreLambDetailActivity_ open(Consumer<Activity> opener) throws Exception {
		Activity from = Robolectric.setupActivity(Activity.class);
		opener.accept(from);
		return follow(from);
	}

	private static void assertPage(MoreLambDetailActivity_ page, String title, String nextTitle, String text) {
		assertEquals(title, page.titleView.getText().toString());
		assertEquals(nextTitle, page.nextTitleView.getText().toString());
		// Only the start of each text is compared, as the full texts are long.
		assertTrue(page.contentView.getText().toString().startsWith(text));
	}

	@Test
	public void theAgreementPagesShowTheirTexts() throws Exception {
		assertPage(open(ActivityLauncher::openAutoPurchaseGuide), "自动申购必读",
				"示例投资服务集团基金网上交易直销定期投资申购协议", "第一章 总则");
		assertPage(open(ActivityLauncher::openToCashAgreement), "协议",
				"示例投资网上直销货币基金T+0赎回业务协议", "示例投资网上直销货币基金T+0赎回业务协议\n\n第一条");
		assertPage(open(ActivityLauncher::openBusinessRules), "业务规则",
				"示例投资网上直销货币基金T+0赎回业务规则", "示例投资网上直销货币基金T+0赎回业务规则\n\n一、");
		MoreLambDetailActivity_ open = open(ActivityLauncher::openElectronicTradeAgreement);
		assertPage(open, "协议详情", "示例投资电子交易协议", "示例投资电子交易协议\n\n一、");
		// Only the electronic-trade agreement is checked for a hidden header.
		assertEquals(View.GONE, open.headerLayout.getVisibility());
		assertPage(open(ActivityLauncher::openDirectSaleTransferRules), "协议详情",
				"示例投资网上直销转账汇款业务规则", "示例投资网上直销转账汇款业务规则\n\n一、");
		assertPage(open(ActivityLauncher::openInvestorRights), "协议详情",
				"证券投资基金投资人权益须知", "证券投资基金投资人权益须知\n\n一、");
	}

	@Test
	public void strategyItemsOpenHelpDetailsAndTheList() throws Exception {
		StrategyActivity_ strategy = launch(StrategyActivity_.class, new Intent());
		assertEquals("赚钱攻略", strategy.titleView.getText().toString());
		assertEquals("登录", strategy.loginView.getText().toString());
		int[] items = { R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8 };
		// helps[i] is the helpsNum that items[i] must send; for example, tv5 sends 4. Every item
		// also sends where as "Strategy".
		int[] helps = { 3, 5, 7, 8, 4, 2, 1, 9 };
		for (int i = 0; i < items.length; i++) {
			strategy.findViewById(items[i]).performClick();
			Intent detail = shadowOf(strategy).getNextStartedActivity();
			assertEquals(helps[i], detail.getIntExtra("helpsNum", -1));
			assertEquals("Strategy", detail.getStringExtra("where"));
		}
		// Each loop pass took its intent off the queue, so follow here picks up only this tv7
		// click, whose helpsNum 1 gives the heading below.
		strategy.findViewById(R.id.tv7).performClick();
		MoreLambDetailActivity_ detail = follow(strategy);
		assertEquals("如何开通使用远航至尊宝APP？", detail.nextTitleView.getText().toString());

		// tv9 opens the question list instead of a single detail.
		strategy.findViewById(R.id.tv9).performClick();
		assertEquals(MoreLambActivity_.class.getName(),
				shadowOf(strategy).getNextStartedActivity().getComponent().getClassName());
	}
}
