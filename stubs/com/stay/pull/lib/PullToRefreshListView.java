// Stand-in for the pull-to-refresh library's list view.
package com.stay.pull.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	ListView createList(Context context) {
		return new ListView(context);
	}
}
