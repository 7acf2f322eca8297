/*
 * Builds the horizontal guide. setupPages turns three drawables into full-size ImageViews and
 * stores them in imageViews, then hands the activity to the pager adapter and page listener, which
 * both read that list.
 */
package cn.com.garvalio;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;

public class GuideHorizontalBaseActivity extends BaseActivity
{

    protected int imageResIds[];
    protected ArrayList<ImageView> imageViews;
    protected ViewPager viewPager;

    public GuideHorizontalBaseActivity()
    {
        imageViews = new ArrayList<ImageView>();
        imageResIds = (new int[] {
            R.drawable.bg_yindao_1, R.drawable.bg_yindao_2, R.drawable.bg_yindao_3
        });
    }

    protected void setupPages()
    {
        // The bound 3 matches the three entries of imageResIds; the page listener treats index 2
        // as the last page.
        for (int i = 0; i < 3; i++)
        {
            ImageView imageview = new ImageView(this);
            imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            imageview.setImageResource(imageResIds[i]);
            imageViews.add(imageview);
        }

        viewPager.setAdapter(new GuideHorizontalPagerAdapter(this));
        viewPager.setOnPageChangeListener(new GuideHorizontalPageListener(this));
    }
}
