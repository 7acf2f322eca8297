/*
 * Watches the vertical guide pager and gives the last page a click handler that leaves the guide.
 */
package cn.com.garvalio;

class GuidePageChangeListener
    implements cn.com.garvalio.view.VerticalPageChangeListener
{

    final GuideVerticalBaseActivity activity;

    GuidePageChangeListener(GuideVerticalBaseActivity guideverticalbaseactivity)
    {
        activity = guideverticalbaseactivity;
    }

    @Override
    public void onPageSelected(int i)
    {
        // The third page closes the guide when tapped.
        if (i == 2)
        {
            // pageViews holds the inflated text page and then two images, so index 2 is the last
            // image.
            activity.pageViews.get(i).setOnClickListener(new GuideFinishClickListener(this));
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }
}
