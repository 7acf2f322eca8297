/*
 * Click handler for the last horizontal guide page: it opens the home screen through
 * ActivityLauncher, then finishes the host activity reached through the page listener.
 */
package cn.com.garvalio;

import android.view.View;

class GuideHorizontalFinishClickListener
    implements android.view.View.OnClickListener
{

    final GuideHorizontalPageListener listener;

    GuideHorizontalFinishClickListener(GuideHorizontalPageListener guidehorizontalpagelistener)
    {
        listener = guidehorizontalpagelistener;
    }

    @Override
    public void onClick(View view)
    {
        cn.com.garvalio.util.ActivityLauncher.openHome(listener.host);
        listener.host.finish();
    }
}
