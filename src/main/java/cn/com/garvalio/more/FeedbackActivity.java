/*
 * Collects a name, a mobile number or email, and an opinion, checks them and posts them to the
 * suggestion endpoint. onResume refreshes the login display, fills empty fields from UserSession
 * and calls initView, which picks the visible rows and attaches the layout listener and the
 * FeedbackTextWatcher that keeps opinionState and the count view current. onButtonClick checks the
 * fields in a fixed order and shows a MessageDialog for the first failure. Only when every check
 * passes does submitFeedback post the fields and hand the reply to handleSubmitResponse.
 */
package cn.com.garvalio.more;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.SendMessageBean;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.NetUtil;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.util.Validator;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 * 
 */
public class FeedbackActivity extends BaseActivity {
    protected ImageButton backButton;

    protected TextView titleText;

    protected RelativeLayout loginLayout;

    protected TextView loginText;
    protected ImageView loginIcon;

    protected ScrollView scrollView;

    /**
     * Its text must contain a colon: the piece after the first colon is taken as the number to
     * dial when the bottom layout is clicked.
     */
    protected TextView nameHintText;
    protected EditText nameInput;
    protected ImageView clearNameIcon;

    protected RelativeLayout contactLayout;
    protected EditText contactInput;
    protected ImageView clearContactIcon;

    protected EditText opinionInput;
    /**
     * Shows 500 minus the opinion length as set by FeedbackTextWatcher, so it goes negative past
     * 500; e.g. 512 characters shows -12.
     */
    protected TextView wordCountView;
    protected ImageView clearOpinionIcon;
    protected Button submitButton;

    /**
     * 监听布局变化时使用
     */
    private View contentView;

    /**
     * 反馈内容的字数状态：less、ok、more
     */
    protected String opinionState = "less";

    /**
     * Holds the most recently created dialog; each validation or response branch overwrites it,
     * and the Feedback listener classes dismiss whatever it holds when their button is pressed.
     */
    protected MessageDialog messageDialog;
    protected LinearLayout contentLayout;
    /**
     * Called from onResume, so the row visibility below follows the session as it stands each time
     * the screen comes back.
     */
    protected void initView() {
        contentView = findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new FeedbackLayoutListener(this));

        titleText.setText("意见反馈");

        // Hiding the contact row does not skip its validation on submit, so it is hidden only for
        // a logged-in user whose session has the contact that onResume fills in.
        if (UserSession.isLoggedIn()) {
            // The clear-name icon is hidden for a logged-in user, in line with onButtonClick,
            // which requires a name only when logged out.
            clearNameIcon.setVisibility(View.GONE);
            contactLayout.setVisibility(TextUtils.isEmpty(UserSession.getTelephoneOrEmpty()) ? View.VISIBLE : View.GONE);
        } else {
            clearNameIcon.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.VISIBLE);
        }

        opinionInput.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    /**
     * Submit runs the checks top to bottom and stops at the first failure: a name if logged out, a
     * non-empty contact, a contact that passes either the mobile or the email validator, a
     * non-blank opinion, then the length state. E.g. a logged-in user with contact "abc" gets the
     * invalid-contact dialog and nothing is sent.
     */
    protected void onButtonClick(View view_) {
        switch (view_.getId()) {
            // 提交反馈
            case R.id.btn_more_message_done:
                if (TextUtils.isEmpty(nameInput.getText().toString()) && !UserSession.isLoggedIn()) {
                    messageDialog = new MessageDialog(this, "温馨提示", "请留下您的姓名！", "确定", new FeedbackNameEmptyListener(this));
                } else if (TextUtils.isEmpty(contactInput.getText().toString())) {
                    messageDialog = new MessageDialog(this, "温馨提示", "请留下您的手机号码或Email！", "确定", new FeedbackContactEmptyListener(this));
                } else if (!Validator.isValidMobile(contactInput.getText().toString())
                        && !Validator.isValidEmail(contactInput.getText().toString())) {
                    messageDialog = new MessageDialog(this, "温馨提示", "请留下您正确的手机号码或Email！", "确定", new FeedbackContactInvalidListener(this));
                } else if (TextUtils.isEmpty(opinionInput.getText().toString().trim())) {
                    messageDialog = new MessageDialog(this, "温馨提示", "请留下您的宝贵意见！", "确定", new FeedbackOpinionEmptyListener(this));
                } else if ("less".equals(opinionState)) {
                    messageDialog = new MessageDialog(this, "温馨提示", "您的反馈需要多于10个汉字！", "确定", new FeedbackOpinionShortListener(this));
                } else if ("more".equals(opinionState)) {
                    messageDialog = new MessageDialog(this, "温馨提示", "您的反馈字数过多，请重试！", "确定", new FeedbackOpinionLongListener(this));
                } else {
                    submitFeedback();
                }
                break;

            // 一键拨号
            case R.id.layout_bottom:
                // Takes the text between the first colon and any second one, e.g. "label:12345"
                // gives "12345".
                String telephone = nameHintText.getText().toString().split(":")[1];
                DialUtil.showDialConfirm(new MessageDialog(this), telephone, this);
                break;

            case R.id.rl_title_right:
                // The label text decides the action: exactly "登录" starts login, and any other text
                // is taken as logged in and asks to confirm logout.
                if ("登录".equals(loginText.getText())) {
                    UserSession.startLoginActivity(this, true);
                } else {// 注销
                    messageDialog = new MessageDialog(this, "是否需要安全退出？", new FeedbackLogoutListener(this), null);
                }
                break;

            case R.id.iv_more_message_clear_name:
                nameInput.setText("");
                break;

            case R.id.iv_more_message_clear_number:
                contactInput.setText("");
                break;

            case R.id.btn_title_left:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Only the opinion field gaining focus scrolls; losing focus, and any other view, does
     * nothing.
     */
    protected void onOpinionFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            switch (view.getId()) {
                case R.id.et_more_message_edit:
                    scrollToOpinion();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Does nothing unless CommonUtils.checkResponse accepts the reply. A parse exception or a
     * missing status sends the timeout message; resp_code "0" shows the thanks dialog, and any
     * other code shows the server's resp_msg. Both result dialogs finish the activity when
     * confirmed.
     */
    protected void handleSubmitResponse(String _json) {
        if (CommonUtils.checkResponse(this, _json)) {
            SendMessageBean sendMessageBean;
            try {
                Gson requestData = new Gson();
                sendMessageBean = requestData.fromJson(_json, SendMessageBean.class);
            } catch (Exception exception) {
                sendTimeoutMessage();
                Logger.logError("MoreMessageActivity", "Gson解析数据时发生异常");
                exception.printStackTrace();
                return;
            }

            if (sendMessageBean == null || sendMessageBean.status == null) {
                sendTimeoutMessage();
                return;
            }

            String resp_code_ = sendMessageBean.status.resp_code;
            String resp_msg_ = sendMessageBean.status.resp_msg;

            if ("0".equals(resp_code_)) {
                messageDialog = new MessageDialog(this, "温馨提示", "您的意见我们已收到，感谢您的反馈！", "确定", new FeedbackSuccessListener(this));
            } else {
                messageDialog = new MessageDialog(this, "温馨提示", resp_msg_, "确定", new FeedbackErrorListener(this));
            }
        }
    }

    protected void scrollToOpinion() {
        // Scrolls to a fixed 100 dp offset, converted to pixels by CommonUtils.dp2px, not to the
        // field's own position; both the layout listener and the focus handler call this.
        scrollView.smoothScrollTo(0, CommonUtils.dp2px(activity, 100.0F));
    }

    /**
     * sendResetMessage sits after the try/catch, so it follows sendExitMessage on success and
     * failure alike.
     */
    protected void submitFeedback() {
        sendExitMessage();

        try {
            String suggestionUrl = "https://mobile.example/ydapp/client-method/suggestion.json";

            Map<String, String> params = new HashMap<String, String>();
            params.put("name", nameInput.getText().toString());
            params.put("telephone", contactInput.getText().toString());
            params.put("content", opinionInput.getText().toString());
            String buildSignedUrl = CommonUtils.buildSignedUrl(suggestionUrl, params,
                    CommonUtils.getAppVersionName(this));
            Logger.logDebug("MoreMessageActivity", "提交用户反馈信息URL：" + buildSignedUrl);

            String json = NetUtil.postForString(suggestionUrl, params);

            Logger.logDebug("MoreMessageActivity", "json = " + json);

            // Exceptions thrown while handling the reply also land in the catch below, which
            // reports them and sends the timeout message.
            handleSubmitResponse(json);
        } catch (Exception exception) {
            ErrorReporter.report(exception);
            sendTimeoutMessage();
        }

        sendResetMessage();
    }

    /**
     * Refreshes the login label from the session on each resume, so the login-or-logout choice in
     * onButtonClick reads current text.
     */
    @Override
    protected void onResume() {
        CommonUtils.updateLoginStatus(loginText, loginIcon);
        // Prefills each field from the session while it is empty, so what was typed before a
        // pause stays.
        if (TextUtils.isEmpty(nameInput.getText())) {
            nameInput.setText(UserSession.getCustomerTitle());
        }
        if (TextUtils.isEmpty(contactInput.getText())) {
            contactInput.setText(UserSession.getTelephoneOrEmpty());
        }
        initView();
        super.onResume();
    }
}
