/*
 * VerticalViewPager lays out page index at index times its own height.
 */
package cn.com.garvalio.view;

/**
 * A page of a VerticalViewPager: the adapter's key object and its index.
 */
class SortableItem {
	Object object;
	int index;
}
