/*
 * Callback that SaveBannerAnimationListener invokes after each page flip animation ends.
 */
package cn.com.garvalio.view;

/**
 * <pre>
 * 主界面功能区(banner区域)--View Flipper
 *         Description:Banner切换监听类
 * </pre>
 */
public interface OnPageSwitchListener {
	void onPageSwitched();
}
