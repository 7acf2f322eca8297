/*
 * Lists announcements fetched from the announcement endpoint. showTitle sets the title and calls
 * fetchAnnouncements, which posts the request and hands the reply to handleAnnouncementResponse.
 * That method flattens every group into the announcements field, marks each entry read from
 * preferences keyed by its ID, puts non-"0" types ahead of "0" types, orders the list through
 * sortAnnouncements and binds a new AnnouncementAdapter. openAnnouncement, called for a tapped
 * item, stores the read flag under the same key and opens the detail screen.
 */
package cn.com.garvalio.more;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.adapter.AnnouncementAdapter;
import cn.com.garvalio.bean.GetAnnouncementBean;
import cn.com.garvalio.bean.GetAnnouncementBean.Announ;
import cn.com.garvalio.bean.GetAnnouncementBean.Announcement;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 消息通知
 * 
 */
public class NoticeActivity extends BaseActivity {
    protected ImageButton backButton;

    protected TextView titleText;

    protected RelativeLayout loginLayout;

    protected TextView loginText;
    protected ImageView loginIcon;

    /**
     * Its text must contain a colon: the piece after the first colon is dialed when the bottom
     * layout is clicked.
     */
    protected TextView nameHintText;

    protected LinearLayout contentLayout;

    /**
     * Filled by handleAnnouncementResponse, which appends to it and does not clear it first.
     */
    protected ArrayList<Announcement> announcements = new ArrayList<Announcement>();

    protected ListView listView;
    /**
     * Replaced on each response that carries announcements; openAnnouncement refreshes it after
     * marking an item read.
     */
    protected AnnouncementAdapter adapter;

    // 按公告ID从大到小排序
    protected ArrayList<Announcement> sortAnnouncements(ArrayList<Announcement> announcements_) {
        // The input list is only read. An empty list skips every loop below and yields an empty
        // result.
        Announcement[] mAnnouArray = new Announcement[announcements_.size()];
        for (int i = 0; i < announcements_.size(); i++) {
            mAnnouArray[i] = announcements_.get(i);
        }

        // Bubble sort with the largest ID first, swapping only when the left ID is strictly
        // smaller, so equal IDs keep their input order; e.g. IDs 3, 7, 5 end as 7, 5, 3. An ID
        // that is not a base-10 int throws NumberFormatException, which reaches the catch in
        // fetchAnnouncements.
        for (int i = 0; i < mAnnouArray.length - 1; i++) {
            for (int j = 0; j < mAnnouArray.length - i - 1; j++) {
                if (Integer.parseInt(mAnnouArray[j].announcementId) < Integer
                        .parseInt(mAnnouArray[j + 1].announcementId)) {
                    Announcement announc = mAnnouArray[j];
                    mAnnouArray[j] = mAnnouArray[j + 1];
                    mAnnouArray[j + 1] = announc;
                }
            }
        }

        ArrayList<Announcement> sortedAnnouncements = new ArrayList<Announcement>();
        for (Announcement announc : mAnnouArray) {
            sortedAnnouncements.add(announc);
        }

        return sortedAnnouncements;
    }

    protected void showTitle() {
        titleText.setText("消息通知");
        fetchAnnouncements();
    }

    /**
     * 警告弹出框
     */
    protected MessageDialog messageDialog;

    protected void onButtonClick(View view_) {
        switch (view_.getId()) {
            case R.id.btn_title_left:
                this.finish();
                break;

            // 登录与注销部分
            case R.id.rl_title_right:
                // The label text decides the action: exactly "登录" starts login, and any other text
                // is taken as logged in and asks to confirm logout.
                if ("登录".equals(loginText.getText())) {
                    UserSession.startLoginActivity(this, true);
                } else {// 注销
                    // NoticeLogoutListener dismisses the dialog held in this field before logging
                    // out.
                    messageDialog = new MessageDialog(this, "是否需要安全退出？", new NoticeLogoutListener(this), null);
                }
                break;
            case R.id.layout_bottom:
                String telephone = nameHintText.getText().toString().split(":")[1];
                DialUtil.showDialConfirm(new MessageDialog(this), telephone, this);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the item read both in preferences, under its ID (the key handleAnnouncementResponse
     * reads), and on the object itself, then redraws the list before opening the detail screen.
     */
    protected void openAnnouncement(Announcement announcement_) {
        preferencesEditor.putBoolean(announcement_.announcementId, true).commit();
        announcement_.isReaded = true;

        adapter.notifyDataSetChanged();

        Intent intent = MoreLambDetailActivity_.intentFor(this.activity).getIntent();
        // Passing it as an extra requires Announcement to be Serializable or Parcelable.
        intent.putExtra("notice", announcement_);

        this.startActivity(intent);
    }

    protected void handleAnnouncementResponse(String json_) {
        // A null or empty reply is logged and sends the timeout message.
        if (TextUtils.isEmpty(json_)) {
            Logger.logError("MoreNoticeActivity", "json数据为空");
            sendTimeoutMessage();
        } else {
            GetAnnouncementBean announcementBean;
            try {
                Gson gson = new Gson();
                announcementBean = gson.fromJson(json_, GetAnnouncementBean.class);
            } catch (Exception exception) {
                Logger.logError("MoreNoticeActivity", "Gson解析数据时发生异常");
                sendTimeoutMessage();
                exception.printStackTrace();
                return;
            }

            if (announcementBean == null || announcementBean.status == null) {
                sendTimeoutMessage();
                return;
            }

            // A resp_code other than "0" returns quietly, with no timeout message, toast or list
            // change.
            if (!"0".equals(announcementBean.status.resp_code)) {
                return;
            }

            if (announcementBean.body == null || announcementBean.body.announs == null) {
                sendTimeoutMessage();
                return;
            }

            // An empty group list shows a toast instead, and any adapter set earlier stays in
            // place.
            if (announcementBean.body.announs.isEmpty()) {
                showToast("暂无通知");
                return;
            }

            int announcementCount = announcementBean.body.announs.size();
            for (int m = 0; m < announcementCount; m++) {
                Announ announ = announcementBean.body.announs.get(m);
                // Groups whose list is null or empty are skipped.
                if (announ.announcements != null && !announ.announcements.isEmpty()) {
                    announcements.addAll(announ.announcements);
                }
            }

            for (Announcement announcement : announcements) {
                // An ID with no stored flag reads as false, so entries are unread by default.
                announcement.isReaded = preferences.getBoolean(announcement.announcementId, false);
            }

            ArrayList<Announcement> announ0List = new ArrayList<Announcement>();
            ArrayList<Announcement> announ1List = new ArrayList<Announcement>();
            ArrayList<Announcement> announAllList = new ArrayList<Announcement>();

            for (int m = 0; m < announcements.size(); m++) {
                if ("0".equals(announcements.get(m).announcementType)) {
                    announ0List.add(announcements.get(m));
                } else {
                    announ1List.add(announcements.get(m));
                }
            }
            announAllList.addAll(announ1List);// 非0类型在前，0类型在后
            announAllList.addAll(announ0List);

            // sortAnnouncements orders by ID, so the type grouping above decides order only among
            // equal IDs.
            adapter = new AnnouncementAdapter(this, this.sortAnnouncements(announAllList));
            listView.setAdapter(adapter);
        }
    }

    /**
     * sendResetMessage follows the try/catch, so it runs after sendExitMessage whether the
     * request, parsing or sorting failed or not.
     */
    protected void fetchAnnouncements() {
        sendExitMessage();

        try {
            String getAnnounUrl = "https://mobile.example/ydapp/client-method/getAnnouncement.json";
            Logger.logDebug("MoreNoticeActivity", "首页：2.27获取通知信息：" + getAnnounUrl);

            String json = HttpUtil.request(this, getAnnounUrl, "post");

            Logger.logDebug("MoreNoticeActivity", "json = " + json);

            // Exceptions from handling the reply, such as a non-numeric ID during sorting, also
            // land in the catch below.
            handleAnnouncementResponse(json);
        } catch (Exception e) {
            ErrorReporter.report(e);
            sendTimeoutMessage();
        }

        sendResetMessage();
    }

    @Override
    protected void onResume() {
        // Refreshes the login label from the session on each resume, so onButtonClick's comparison
        // with "登录" reads current text.
        CommonUtils.updateLoginStatus(loginText, loginIcon);
        super.onResume();
    }
}
