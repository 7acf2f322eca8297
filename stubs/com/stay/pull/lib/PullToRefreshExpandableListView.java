// Stand-in for the pull-to-refresh library's expandable list view.
package com.stay.pull.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

	public PullToRefreshExpandableListView(Context context) {
		this(context, null);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	ExpandableListView createList(Context context) {
		return new ExpandableListView(context);
	}
}
