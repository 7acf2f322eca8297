/*
 * Shows a risk-assessment questionnaire fetched from the server and submits the answers. initData
 * reads the user name, ID number and origin flag from the Intent and, when autoLockEnabled is
 * true, calls loadQuestions; its reply goes through parseRiskInfo to showQuestions, which builds
 * one RadioGroup per question. Answers are kept in the answers map keyed by qno, filled from
 * preselected values and by RiskOptionChangeListener. The submit button joins them for
 * submitAnswers, and parseRiskResult shows the result in a dialog that blocks back until its
 * listener finishes the activity.
 */
package cn.com.garvalio.open_account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.RiskInfo;
import cn.com.garvalio.bean.RiskResultInfoBean;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.NetUtil;
import cn.com.garvalio.view.MessageDialog;
import com.common.ErrorReporter;
import com.common.HttpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的中心(风险测评)
 */
public class RiskAssessmentActivity extends BaseActivity {

    protected RelativeLayout rootLayout;
    protected ImageView headerImage;
    protected ImageButton backButton;
    protected TextView titleText;
    protected TextView submitText;

    protected LinearLayout questionContainer;

    /**
     * Questions from the last successful parseRiskInfo; RiskOptionChangeListener reads qno by
     * index, so this order must match the RadioGroups built in showQuestions.
     */
    protected ArrayList<RiskInfo.Collection> collections = new ArrayList<RiskInfo.Collection>();
    /**
     * Scratch list holding the current question's options during showQuestions; afterwards it
     * holds the last question's options.
     */
    protected ArrayList<RiskInfo.QItem> items = new ArrayList<RiskInfo.QItem>();

    /**
     * The qno of each question, in collections order. It is null until showQuestions runs; the
     * submit branch sends nothing until then.
     */
    protected String[] questionIds;
    /**
     * qno to answer code: an itemvalue preselected by the server, or "001" to "006" from
     * RiskOptionChangeListener. A later put for the same qno overwrites the earlier one.
     */
    protected Map<String, String> answers = new HashMap<String, String>();
    /**
     * Width of the default display in pixels; showQuestions picks radio padding from it.
     */
    protected int screenWidth;
    /**
     * Cleared once the result dialog is shown, so the back key cannot bypass the result listener.
     */
    protected boolean backAllowed = true;

    /**
     * The checked button of each question, index-aligned with collections, so the change listener
     * can uncheck the previous one.
     */
    protected RadioButton[] selectedButtons;

    protected String userName;   // 用户姓名
    protected String idCard;    // 身份证号
    protected boolean fromOpen;

    protected void initData() {
        titleText.setText("风险测评");
        submitText.setText("  提交");

        // 上个界面传过来的数据
        userName = getIntent().getStringExtra("userName");
        idCard = getIntent().getStringExtra("idCard");
        // Defaults to true when the extra is absent; it decides whether riskabilityName goes back
        // in the result Intent.
        fromOpen = getIntent().getBooleanExtra("isFromOpen", true);// 是否是开户界面过来的

        // 获取当前设备的屏幕宽度
        screenWidth = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        // When autoLockEnabled is false nothing loads, questionIds stays null and the submit
        // button does nothing.
        if (autoLockEnabled) {
            loadQuestions();
        }
    }

    protected void handleClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.tv_right: // 提交答案
                // Nothing is sent before the questions have loaded, or while one is unanswered.
                if (questionIds == null) {
                    break;
                }

                // Sized by collections, which matches questionIds.length as long as collections
                // has not been replaced since showQuestions.
                String[] answerListP = new String[collections.size()];

                for (int i = 0; i < questionIds.length; i++) {
                    // The first unanswered question stops the submit and a dialog names its qno.
                    // Example: qno 3 unanswered shows 请回答第3题.
                    if (answers.get(questionIds[i]) == null) {
                        new MessageDialog(this, "温馨提示", "请回答第" + questionIds[i] + "题", "确定");
                        return;
                    }

                    // Each entry has the form "qno":"answer", for example "1":"002".
                    answerListP[i] = "\"" + questionIds[i] + "\"" + ":" + "\"" + answers.get(questionIds[i]) + "\"";

                }

                // Entries are joined by commas with none after the last, so two answers give
                // "1":"002","2":"001"; submitAnswers adds the braces.
                String answerListString = "";
                for (int i = 0; i < answerListP.length; i++) {
                    if (i != answerListP.length - 1) {
                        answerListString = answerListString + answerListP[i] + ",";
                    } else {
                        answerListString = answerListString + answerListP[i];
                    }
                }

                submitAnswers(answerListString);

                break;
        }
    }

    // 解析风险测评题目和答案返回数据
    protected void parseRiskInfo(String riskInfo) {
        // When checkResponse rejects the reply, nothing further happens here.
        if (!CommonUtils.checkResponse(RiskAssessmentActivity.this, riskInfo)) {
            return;
        }
        RiskInfo info = null;
        try {
            Gson gson = new Gson();
            info = gson.fromJson(riskInfo, RiskInfo.class);
        } catch (Exception e) {
            sendTimeoutMessage();
            Logger.logError("PersonalCenterRiskActivity", "Gson解析数据时发生异常");
            e.printStackTrace();
            return;
        }

        // A reply without a collection sends the timeout message; an empty one shows a toast, and
        // neither shows any questions.
        if (info == null || info.body == null || info.body.collection == null)
            sendTimeoutMessage();
        else if (info.body.collection.isEmpty()) {// 无数据
            showToast("暂无数据");
            return;
        } else {
            // The field is replaced before showQuestions because showQuestions reads it.
            collections = info.body.collection;

            showQuestions(); // 显示问题及答案

        }
    }

    // 提交答案
    protected void submitAnswers(String answerList) {

        // sendExitMessage and sendResetMessage bracket the request; the reset still runs after an
        // exception because the catch swallows it.
        sendExitMessage();
        try {
            Map<String, String> params = new HashMap<String, String>();
            // The braces make the value an object string such as {"1":"002","2":"001"}.
            params.put("qnoandanswer", "{" + answerList + "}");
            params.put("identityNo", idCard);
            params.put("identityType", "0");// 证件类型 0-身份证
            params.put("custname", userName);

            // This signed url only appears in the debug log; the POST itself goes to the bare
            // address with parameters from addCommonParams.
            String url = CommonUtils.buildSignedUrl("https://fund-service.example/ydapp/client-method/modifyRiskinfo.json", params,
                    CommonUtils.getAppVersionName(RiskAssessmentActivity.this));
            String resultJson = NetUtil.postForString("https://fund-service.example/ydapp/client-method/modifyRiskinfo.json",
                    CommonUtils.addCommonParams("https://fund-service.example/ydapp/client-method/modifyRiskinfo.json", params, CommonUtils
                    .getAppVersionName(RiskAssessmentActivity.this)));

            Logger.logDebug("PersonalCenterRiskActivity", "2.39 提交风险评测题目及答案：" + url);
            Logger.logDebug("PersonalCenterRiskActivity", "2.39 提交风险评测题目及答案json：" + resultJson);

            parseRiskResult(resultJson);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        sendResetMessage();
    }

    protected void parseRiskResult(String result) {
        if (!CommonUtils.checkResponse(RiskAssessmentActivity.this, result)) {
            return;
        }
        RiskResultInfoBean resultInfo = null;
        try {
            Gson gson = new Gson();
            resultInfo = gson.fromJson(result, RiskResultInfoBean.class);
        } catch (Exception e) {
            sendTimeoutMessage();
            Logger.logError("PersonalCenterRiskActivity", "Gson解析数据时发生异常");
            e.printStackTrace();
            return;
        }

        if (resultInfo == null || resultInfo.body == null || resultInfo.body.collection == null) {
            sendTimeoutMessage();

        } else if (resultInfo.body.collection.isEmpty()) {// 无数据
            showToast("暂无数据");
            return;
        } else {
            // Back is disabled before the dialog opens, and only the first collection entry's
            // riskabilityName is shown.
            backAllowed = false;
            new MessageDialog(RiskAssessmentActivity.this, "温馨提示", "您的风险偏好：" + resultInfo.body.collection.get(0).riskabilityName,
                    "确定", new RiskResultClickListener(this, resultInfo));
        }

    }

    protected void loadQuestions() {
        sendExitMessage();
        try {
            // No parameters are passed, so the signed url carries only what buildSignedUrl adds.
            String url = CommonUtils.buildSignedUrl("https://fund-service.example/ydapp/client-method/getRriskinfo.json", null,
                    CommonUtils.getAppVersionName(RiskAssessmentActivity.this));
            Logger.logDebug("PersonalCenterRiskActivity", "2.38  获取风险评测题目及答案：" + url);

            String resultJson = HttpUtil.request(RiskAssessmentActivity.this, url, "post");
            Logger.logDebug("PersonalCenterRiskActivity", "2.38  获取风险评测题目及答案json：" + resultJson);

            // Parsing runs inside the try, so its exceptions are also sent to ErrorReporter.
            parseRiskInfo(resultJson);

        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        sendResetMessage();
    }

    // ****************************** 页面布局显示 **************************************
    protected void showQuestions() {
        // 问题及答案

        questionIds = new String[collections.size()];
        // Both arrays are recreated on each call, which drops earlier button references; the
        // answers map is not cleared, and rows are appended to questionContainer without removing
        // existing ones.
        selectedButtons = new RadioButton[collections.size()];

        for (int i = 0; i < collections.size(); i++) {
            View item = View.inflate(RiskAssessmentActivity.this, R.layout.item_personal_center_risk, null);
            RadioGroup radioGroup = (RadioGroup) item.findViewById(R.id.rg_item_personal_center_risk);
            TextView questionTitle = (TextView) item.findViewById(R.id.tv_item_personal_center_risk);

            // The server's saved answer, compared with each option's itemvalue below.
            String answerText = collections.get(i).qanswer;// 获取已选答案

            // Pads the number to two digits for display: qno "7" gives 07, "12" stays 12, and
            // "007" becomes 07 after parsing.
            String yyBH = (Integer.parseInt(collections.get(i).qno) < 10 ? ("0" + Integer.parseInt(collections.get(i).qno))
                    : ("" + Integer.parseInt(collections.get(i).qno)));

            questionTitle.setText(yyBH + "、 " + collections.get(i).qtitle);
            items = collections.get(i).qitem;

            // The raw qno string, not the padded one, is what submission uses.
            questionIds[i] = collections.get(i).qno;

            for (int j = 0; j < items.size(); j++) {
                RadioButton radioButton = new RadioButton(RiskAssessmentActivity.this);

                // Padding depends on the exact pixel width; any other width, such as 1080, gets
                // the last branch without top gravity.
                if (screenWidth == 320) {// 典型分辨率 320x480  320x240   320x200
                    radioButton.setPadding(20, -3, 0, 5);
                    radioButton.setGravity(Gravity.TOP);
                } else if (screenWidth == 480) {// 典型分辨率 480x800 少 480x640
                    radioButton.setPadding(20, -5, 0, 5);
                    radioButton.setGravity(Gravity.TOP);
                } else if (screenWidth == 720) {// 典型分辨率720x1280
                    radioButton.setPadding(50, -5, 0, 10);
                    radioButton.setGravity(Gravity.TOP);
                } else {// 其他
                    radioButton.setPadding(20, 0, 0, 0);
                }

                radioButton.setButtonDrawable(R.drawable.radio_button);
                radioButton.setTextSize(16);
                // 题目选项
                radioButton.setText(items.get(j).itemtitle);

                // 已经选择的答案
                if (answerText.equals(items.get(j).itemvalue)) {
                    radioButton.setChecked(true);
                    selectedButtons[i] = radioButton;
                    answers.put(collections.get(i).qno, items.get(j).itemvalue);
                }

                // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
                radioGroup.addView(radioButton, -1, -2);
            }
            // The listener is attached after the preselected button is checked, so setup does not
            // trigger it.
            radioGroup.setOnCheckedChangeListener(new RiskOptionChangeListener(this, i));
            questionContainer.addView(item);
        }

    }

    @Override
    public void onBackPressed() {
        // The key is ignored while backAllowed is false.
        if (backAllowed) {
            super.onBackPressed();
        }
    }

}
