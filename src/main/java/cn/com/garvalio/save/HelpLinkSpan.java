package cn.com.garvalio.save;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.garvalio.util.ActivityLauncher;

/**
 * Opens the usage-help detail page from page.activity. LumpSumHelpLinkSpan does the same.
 */
class HelpLinkSpan extends ClickableSpan {
	final SaveActivity page;
	HelpLinkSpan(SaveActivity page) {
		this.page = page;
	}
	@Override
	public void onClick(View widget) {
		ActivityLauncher.openHelpDetail(page.activity, 4, true, "使用帮助");// 跳转到使用帮助
	}
}
