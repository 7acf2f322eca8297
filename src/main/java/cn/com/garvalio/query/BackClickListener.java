/*
 * Handles clicks on the title bar's back button by passing each one to
 * QueryDetailActivity_.onViewClicked, whose btn_title_left case finishes the activity.
 */
package cn.com.garvalio.query;

import android.view.View;

class BackClickListener
    implements android.view.View.OnClickListener
{

    final QueryDetailActivity_ activity;

    @Override
    public void onClick(View view)
    {
        activity.onViewClicked(view);
    }

    BackClickListener(QueryDetailActivity_ activity)
    {
        super();
        this.activity = activity;
    }
}
