/*
 * Shows the logged-in user's assets. initAssets fills the header from UserSession, and only when
 * the network is available calls fetchAssets. fetchAssets requests the capital query and hands the
 * JSON to showAssets, which sets the total and in-transit amounts and fills the list through a
 * CapitalAdapter. onViewClick dials the hotline from the bottom bar or closes the screen. The
 * protected view fields must be bound before initAssets runs.
 */
package cn.com.garvalio.home;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.adapter.CapitalAdapter;
import cn.com.garvalio.bean.QueryCapitalBean;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * “我的资产”
 */
public class MyAssetsBaseActivity extends BaseActivity {

    protected TextView titleText;

    protected ImageButton backButton;

    protected RelativeLayout summaryLayout;

    protected ImageView headerImage;

    protected LinearLayout headerLayout;

    protected TextView totalAssetsText;

    protected TextView accountText;

    protected ImageView iconImage1;

    protected ImageView iconImage2;

    protected ListView detailListView;

    protected TextView totalCapitalText;

    protected TextView roadCapitalText;

    protected TextView holdingText;

    protected ListView assetsListView;

    /**
     * Created on each successful showAssets and set on assetsListView.
     */
    private CapitalAdapter assetsAdapter;     // 资产列表适配器

    /**
     * 初始化我的资产页面
     */
    protected void initAssets() {
        MobclickAgent.onEvent(this, "enter_query");
        titleText.setText("我的资产");
        totalAssetsText.setText(UserSession.getCustomerTitle());
        summaryLayout.setVisibility(View.VISIBLE);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.header));
        // With no network, no request is made, and the amounts and list are left as they were.
        if (CommonUtils.isNetworkAvailable(activity)) {
            fetchAssets();
        }
    }

    /**
     * 点击事件分发
     */
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_bottom: {
                // Takes the text after the first colon; for example, "Tel:12345" gives "12345".
                // Text without a colon throws ArrayIndexOutOfBoundsException, and anything after a
                // second colon is dropped.
                String hotLine = accountText.getText().toString().split(":")[1];
                DialUtil.showDialConfirm(new MessageDialog(this), hotLine, this);
                break;
            }

            case R.id.btn_title_left: {
                finish();
                break;
            }
        }
    }

    /**
     * 查询投资人资产（业务）
     *
     * @param json 数据
     */
    protected void showAssets(String json) {
        // A response rejected by CommonUtils.checkResponse leaves the views as they are.
        if (!CommonUtils.checkResponse(this, json))
            return;

        QueryCapitalBean responseBean;
        Gson gson = new Gson();
        // A parse failure sends the timeout message and returns without touching the views.
        try {
            responseBean = gson.fromJson(json, QueryCapitalBean.class);
        } catch (Exception e) {
            sendTimeoutMessage();
            Logger.logError("MyAssetsActivity", "Gson解析数据时发生异常");
            e.printStackTrace();
            return;
        }

        // A missing body or a null or empty capital list is handled like a failed request.
        if (responseBean == null ||
                responseBean.body == null ||
                responseBean.body.capitals == null ||
                responseBean.body.capitals.isEmpty()) {
            sendTimeoutMessage();
        } else {
            ArrayList<QueryCapitalBean.Capital> response_Capital = responseBean.body.capitals;
            // Shows the toast only if every capital's direct_lists is empty, and stops at the
            // first non-empty one. For example, with two empty entries the toast fires at i = 1.
            // The list is still displayed afterwards.
            for (int i = 0; i < response_Capital.size(); i++) {
                Log.d("lihua", "capitals.get(i).direct_lists i= " + i);
                if (response_Capital.get(i).direct_lists.isEmpty()) {
                    if (i == response_Capital.size() - 1) {
                        showToast("暂时没有资产");
                    }
                } else {
                    break;
                }
            }
            ArrayList<QueryCapitalBean.Capital> capitals = responseBean.body.capitals;
            // 总资产
            String total = CommonUtils.formatAmount(UserSession.getUserInfo().totalcapital);
            totalCapitalText.setText(total);
            // 在途资产
            String totalOnRoad = CommonUtils.formatAmount(String.valueOf(Double.parseDouble(capitals.get(0).road_capital)
                    + Double.parseDouble(capitals.get(1).road_capital)));
            roadCapitalText.setText(totalOnRoad);
            // Uses the response list when its first two entries are non-null, otherwise an empty
            // list.
            if (capitals != null && capitals.get(0) != null && capitals.get(1) != null) {
                assetsAdapter = new CapitalAdapter(capitals);
            } else {
                ArrayList<QueryCapitalBean.Capital> mCapitals = new ArrayList<>();
                assetsAdapter = new CapitalAdapter(mCapitals);
            }
            assetsListView.setAdapter(assetsAdapter);
        }
    }

    /**
     * 查询投资人资产（数据请求）
     */
    protected void fetchAssets() {
        // Same bracketing as the market query: exit message before, reset message after both
        // success and failure. The URL is signed with no extra parameters.
        sendExitMessage();
        try {
            String url = CommonUtils
                    .buildSignedUrl(
                            "https://service.example/ydapp/client-method/queryCapital.json",
                            null, CommonUtils.getAppVersionName(this));
            Logger.logDebug("MyAssetsActivity", "首页：我的资产 - 2.29 查询用户资产 ：" + url);
            // The request runs in this call, and its result goes straight to showAssets.
            String json = HttpUtil.request(this, url, "post");
            Logger.logDebug("MyAssetsActivity", "json = " + json);
            showAssets(json);
        } catch (Exception e) {
            ErrorReporter.report(e);
            sendTimeoutMessage();
        }
        sendResetMessage();
    }
}
