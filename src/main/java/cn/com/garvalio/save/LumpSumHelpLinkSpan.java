/*
 * Turns a text range into a link that, when clicked, passes page.activity, 4, true and the title
 * 使用帮助 to ActivityLauncher.openHelpDetail.
 */
package cn.com.garvalio.save;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.garvalio.util.ActivityLauncher;

/**
 * Same action as HelpLinkSpan. One span instance marks only one range per Spannable.
 */
class LumpSumHelpLinkSpan extends ClickableSpan {
	final SaveActivity page;
	LumpSumHelpLinkSpan(SaveActivity page) {
		this.page = page;
	}
	@Override
	public void onClick(View widget) {
		ActivityLauncher.openHelpDetail(page.activity, 4, true, "使用帮助");// 跳转到使用帮助
	}
}
