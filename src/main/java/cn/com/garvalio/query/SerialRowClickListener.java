/*
 * Handles clicks on the detail screen's layout_bottom row by passing them to onViewClicked, which
 * offers to dial the number in the serial text.
 */
package cn.com.garvalio.query;

import android.view.View;

class SerialRowClickListener
    implements android.view.View.OnClickListener
{

    final QueryDetailActivity_ activity;

    @Override
    public void onClick(View view)
    {
        activity.onViewClicked(view);
    }

    SerialRowClickListener(QueryDetailActivity_ activity)
    {
        super();
        this.activity = activity;
    }
}
