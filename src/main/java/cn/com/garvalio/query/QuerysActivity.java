/*
 * Two-tab query screen built on TabActivity. initView picks the activity both tabs host from the
 * skip_deal_record extra: QueryIncomeActivity2_ when it is false or absent,
 * QuerySaveAndTakeActivity_ when it is true. The two tabs differ only in the QuerysActivity_extral
 * flag. Two custom buttons switch tabs, and setTabSelected keeps their look and the TabHost's
 * current tab in step. The title bar offers back, which finishes, and an exit confirmation dialog.
 * Each onResume registers a RootClosedReceiver for root_closed_activity broadcasts, and onDestroy
 * unregisters it.
 */
package cn.com.garvalio.query;

import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryNetvalue;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class QuerysActivity extends TabActivity
    implements android.view.View.OnClickListener
{

    protected Button safeTabButton;
    protected Button valueTabButton;
    protected RelativeLayout exitLayout;
    /**
     * Copy of the skip_deal_record extra taken in initView; cleared by the back button and again
     * in onDestroy.
     */
    public boolean skipDealRecord;
    protected ImageButton backButton;
    protected TextView titleText;
    protected ImageView logoImage;
    protected TextView userNameText;
    protected MessageDialog dialog;
    protected TabHost tabHost;
    /**
     * Created the first time onResume runs and reused after that; onDestroy unregisters it and
     * sets it back to null.
     */
    protected RootClosedReceiver receiver;

    // true selects the first tab, false the second one
    private void setTabSelected(boolean selected)
    {
        // Each block below switches between two resources. With selected=true, the first button
        // gets btn_1select and white text, the second gets btn_2 and bg_blue_btn text, and tab 0
        // is shown; false swaps both pairs and shows tab 1.
        int safeBackground;
        if(selected)
            safeBackground = R.drawable.btn_1select;
        else
            safeBackground = R.drawable.btn_1;
        safeTabButton.setBackgroundResource(safeBackground);
        int valueBackground;
        if(selected)
            valueBackground = R.drawable.btn_2;
        else
            valueBackground = R.drawable.btn_2select;
        valueTabButton.setBackgroundResource(valueBackground);
        int valueColor;
        if(selected)
            valueColor = R.color.bg_blue_btn;
        else
            valueColor = R.color.white;
        valueTabButton.setTextColor(getResources().getColor(valueColor));
        int safeColor;
        if(selected)
            safeColor = R.color.white;
        else
            safeColor = R.color.bg_blue_btn;
        safeTabButton.setTextColor(getResources().getColor(safeColor));
        int tabIndex;
        if(selected)
            tabIndex = 0;
        else
            tabIndex = 1;
        // Index 0 or 1 is valid only because initView adds exactly two tabs before it first calls
        // this method.
        tabHost.setCurrentTab(tabIndex);
    }

    public void initView()
    {
        // getBooleanExtra falls back to false, so a missing extra acts as false. The branch below
        // reads the extra again instead of using this field.
        skipDealRecord = getIntent().getBooleanExtra("skip_deal_record", false);
        tabHost = getTabHost();
        safeTabButton = (Button)findViewById(R.id.tab_left);
        valueTabButton = (Button)findViewById(R.id.tab_right);
        backButton = (ImageButton)findViewById(R.id.btn_title_left);
        titleText = (TextView)findViewById(R.id.tv_title);
        userNameText = (TextView)findViewById(R.id.tv_right);
        logoImage = (ImageView)findViewById(R.id.iv_title_right);
        exitLayout = (RelativeLayout)findViewById(R.id.rl_title_right);
        userNameText.setText(UserSession.getCustomerTitle());
        safeTabButton.setText("\u5B89\u76C8\u5B9D");
        valueTabButton.setText("\u589E\u503C\u5B9D");
        Intent intent;
        Intent secondIntent;
        // A false or missing extra puts QueryIncomeActivity2_ in both tabs and sets one title;
        // true puts QuerySaveAndTakeActivity_ in both and sets the other.
        if(!getIntent().getBooleanExtra("skip_deal_record", false))
        {
            intent = new Intent(this, QueryIncomeActivity2_.class);
            // Only this flag tells the first tab's intent apart from the second's: true for tab1,
            // false for tab2.
            intent.putExtra("QuerysActivity_extral", true);
            secondIntent = new Intent(this, QueryIncomeActivity2_.class);
            secondIntent.putExtra("QuerysActivity_extral", false);
            tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("tab1").setContent(intent));
            tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("tab2").setContent(secondIntent));
            titleText.setText("\u5386\u53F2\u67E5\u8BE2");
        } else
        {
            intent = new Intent(this, QuerySaveAndTakeActivity_.class);
            intent.putExtra("QuerysActivity_extral", true);
            secondIntent = new Intent(this, QuerySaveAndTakeActivity_.class);
            secondIntent.putExtra("QuerysActivity_extral", false);
            tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("tab1").setContent(intent));
            tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("tab2").setContent(secondIntent));
            titleText.setText("\u4EA4\u6613\u8BB0\u5F55\u67E5\u8BE2");
        }
        // Defaults to 0 when the extra is absent; only "zero or not" matters below.
        int fundTag = getIntent().getIntExtra("QuerysActivityTag", 0);
        Log.d("devuser", "fundTag = " + fundTag);
        ArrayList<QueryNetvalue.Netvalue> list = UserSession.getNetvalues();
        // The tab order depends on which fund comes first in the net value list
        if(list != null && !list.isEmpty())
        {
            // Worked example: first fund code 000905 and fundTag 0 → setTabSelected(true) → tab 0.
            // Any other first code with fundTag 0 → tab 1. A non-zero fundTag reverses both
            // results.
            if(list.get(0).fundcode.equals("000905"))
                setTabSelected(fundTag == 0);
            else
                setTabSelected(fundTag != 0);
        } else
        {
            // With a null or empty net value list the mapping is the same as for 000905: tag 0
            // selects the first tab.
            setTabSelected(fundTag == 0);
        }
        // All four views share onClick below, which chooses what to do by the clicked view's id.
        valueTabButton.setOnClickListener(this);
        safeTabButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.rl_title_right:
            // Each tap builds a new MessageDialog, passing a QueryClickListener bound to this
            // activity and null, and keeps it in the dialog field.
            dialog = new MessageDialog(this, "\u662F\u5426\u9700\u8981\u5B89\u5168\u9000\u51FA\uFF1F", new QueryClickListener(this), null);
            break;

        case R.id.tab_left:
            setTabSelected(true);
            break;

        case R.id.tab_right:
            setTabSelected(false);
            break;

        case R.id.btn_title_left:
            // Cleared before finish(); onDestroy clears it again as well.
            skipDealRecord = false;
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Logs the Umeng analytics event enter_query on each create. The MobclickAgent calls in
        // onResume and onPause pair up for session tracking.
        MobclickAgent.onEvent(this, "enter_query");
        // The feature request must come before setContentView, or the platform throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_querys);
        // initView looks up views from activity_query_deal_detail's sibling layout
        // activity_querys, so it has to come after setContentView.
        initView();
    }

    @Override
    protected void onDestroy()
    {
        // Guarded because the receiver exists only once onResume has run. Nulling it matches the
        // lazy creation in onResume.
        if(receiver != null)
        {
            unregisterReceiver(receiver);
            receiver = null;
        }
        skipDealRecord = false;
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        IntentFilter intentfilter = new IntentFilter("root_closed_activity");
        // The receiver is created here on the first resume and the same object is registered again
        // on each later resume.
        if(receiver == null)
            receiver = new RootClosedReceiver(this);
        registerReceiver(receiver, intentfilter);
        MobclickAgent.onResume(this);
    }

}
