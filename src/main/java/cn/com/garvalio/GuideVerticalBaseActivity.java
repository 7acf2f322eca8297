/*
 * Builds the vertical guide pages. setupPages inflates a first page whose figures come from
 * preferences saved for today, falling back to fixed text, then adds one full-size ImageView for
 * each pageImages entry. The resulting list of three views backs a ViewListPagerAdapter, and a
 * GuidePageChangeListener watches for the last page.
 */
package cn.com.garvalio;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garvalio.adapter.ViewListPagerAdapter;
import cn.com.garvalio.home.HomeActivity;
import cn.com.garvalio.view.VerticalViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class GuideVerticalBaseActivity extends BaseActivity
{

    private String dateKey;
    private String multipleKey;
    private String navDateKey;
    protected VerticalViewPager guidePager;
    protected ArrayList<View> pageViews;
    /**
     * These two images follow the inflated page, so the pager shows three pages and the last has
     * index 2.
     */
    protected int pageImages[] = {
        R.drawable.bg_yindao_2, R.drawable.bg_yindao_3
    };
    protected ViewListPagerAdapter pagerAdapter;

    public GuideVerticalBaseActivity()
    {
        // The keys are used with a "0" suffix, so setupPages reads date0, multiple0 and navdate0.
        dateKey = "date";
        multipleKey = "multiple";
        navDateKey = "navdate";
        pageViews = new ArrayList<View>();
    }

    protected void setupPages()
    {
        String multiple = "";
        String navDate = "";
        // The stored figures are only shown when they were saved for the current date.
        if (HomeActivity.getTodayDate().equals(preferences.getString(dateKey + "0", "")))
        {
            multiple = preferences.getString(multipleKey + "0", "");
            navDate = preferences.getString(navDateKey + "0", "");
        }
        View view = View.inflate(this, R.layout.view_guide_1, null);
        TextView multipleText = (TextView)view.findViewById(R.id.tv_multiple_big);
        TextView descriptionText = (TextView)view.findViewById(R.id.tv_mutiple_little);
        if (!TextUtils.isEmpty(multiple))
        {
            multipleText.setText(multiple);
        } else
        {
            multipleText.setText("14");
        }
        // The computed sentence needs both values; if either is empty, the fixed date and the
        // multiple 14 are used, even when the other value was stored.
        if (TextUtils.isEmpty(navDate) || TextUtils.isEmpty(multiple))
        {
            descriptionText.setText((new StringBuilder("2014年5月13日")).append("七日年华收益率是银行活期存款的").append(14).append("倍+").toString());
        } else
        {
            try
            {
                SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy\u5E74M\u6708d\u65E5");
                SimpleDateFormat storedFormat = new SimpleDateFormat("yyyy-MM-dd");
                // navDate is parsed as yyyy-MM-dd and printed in the display pattern without zero
                // padding, so 2014-05-13 gives month 5 and day 13.
                String date = displayFormat.format(storedFormat.parse(navDate));
                descriptionText.setText((new StringBuilder(String.valueOf(date))).append("七日年华收益率是银行活期存款的").append(multiple).append("倍+").toString());
            }
            catch (Exception exception)
            {
                // A stored date that does not parse clears the description instead of letting the
                // exception escape.
                descriptionText.setText("");
            }
        }
        pageViews.add(view);
        for (int i = 0; i < pageImages.length; i++)
        {
            ImageView imageview = new ImageView(this);
            imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            imageview.setImageResource(pageImages[i]);
            pageViews.add(imageview);
        }

        // The adapter takes the finished list, so every page must be added before this point.
        pagerAdapter = new ViewListPagerAdapter(pageViews);
        guidePager.setAdapter(pagerAdapter);
        guidePager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }
}
