/*
 * Click handler for the last vertical guide page: it opens the home screen through
 * ActivityLauncher, then finishes the guide activity held by the page listener.
 */
package cn.com.garvalio;

import android.view.View;

class GuideFinishClickListener
    implements android.view.View.OnClickListener
{

    final GuidePageChangeListener listener;

    GuideFinishClickListener(GuidePageChangeListener guidepagechangelistener)
    {
        listener = guidepagechangelistener;
    }

    @Override
    public void onClick(View view)
    {
        cn.com.garvalio.util.ActivityLauncher.openHome(listener.activity);
        listener.activity.finish();
    }
}
