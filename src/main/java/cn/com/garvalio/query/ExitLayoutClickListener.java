/*
 * Handles clicks on the title bar's right-hand layout by passing them to onViewClicked, whose
 * rl_title_right case builds the exit confirmation dialog.
 */
package cn.com.garvalio.query;

import android.view.View;

class ExitLayoutClickListener
    implements android.view.View.OnClickListener
{

    final QueryDetailActivity_ activity;

    @Override
    public void onClick(View view)
    {
        activity.onViewClicked(view);
    }

    ExitLayoutClickListener(QueryDetailActivity_ activity)
    {
        super();
        this.activity = activity;
    }
}
