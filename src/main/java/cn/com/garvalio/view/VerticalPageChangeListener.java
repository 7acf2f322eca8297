/*
 * VerticalViewPager calls only onPageSelected, and only when setCurrentItem moves to a different
 * page.
 */
package cn.com.garvalio.view;

/**
 * Listens to the page changes of a VerticalViewPager.
 */
public interface VerticalPageChangeListener {

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	public void onPageSelected(int position);

	public void onPageScrollStateChanged(int state);
}
