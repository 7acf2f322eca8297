/*
 * Orders SortableItem objects in ascending order of their index field by subtracting one index
 * from the other; objects of any other type fail the cast.
 */
package cn.com.garvalio.view;

import java.util.Comparator;

class ItemIndexComparator implements Comparator {

	@Override
	public int compare(Object obj1, Object obj2) {
		return compareItems((SortableItem) obj1, (SortableItem) obj2);
	}

	public int compareItems(SortableItem item1, SortableItem item2) {
		return item1.index - item2.index;
	}

}
