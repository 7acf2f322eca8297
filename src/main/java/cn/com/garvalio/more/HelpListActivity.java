/*
 * Help screen that lists a fixed set of question titles and handles taps on the header and the
 * bottom bar. initViews copies questionTitles into questions, wraps that list in a
 * ParentListAdapter and attaches HelpItemClickListener, so the view fields must already be bound
 * when it runs. onMoreItemClick picks its action from the view id: login or a logout prompt from
 * the title-right area, finish from the back button, and a dial confirmation from the bottom bar.
 * onResume refreshes the login text and icon that the title-right branch later reads.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.adapter.ParentListAdapter;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

public class HelpListActivity extends BaseActivity
{
  protected RelativeLayout headerLayout;
  protected TextView titleText;
  protected LinearLayout contentLayout;
  protected ImageButton backButton;
  protected ImageView loginIcon;
  protected TextView phoneText;
  protected TextView loginText;
  protected ListView helpList;
  protected MessageDialog dialog;
  protected ArrayList<String> questions = new ArrayList<String>();
  protected String[] questionTitles = { "什么是鹏华至尊宝？", "如何开通使用至尊宝APP？", "存入是否有最低限制？", "是否有手续费？", "支持哪些银行卡？", "何时开始计算收益？", "收益结转日是哪一天？", "对于当日存入与取现，收益如何计算？", "如果在周五申购与赎回时，收益将如何计算？", "手机交易安全吗？", "如何开设基金交易账户（简称开户）？", "忘记密码怎么办？", "什么是鹏华增值宝和安盈宝货币市场基金？", "什么是每万份收益？", "什么是七日年化收益率？", "鹏华增值宝货币基金和安盈宝货币基金的投资目标和范围是什么？", "鹏华增值宝和安盈宝货币市场基金的基金经理是谁？", "关于鹏华基金管理有限公司", "什么是基金？", "什么是基金账号？", "基金专业术语", "如何在官网签约开通手机存入？" };
  protected ParentListAdapter helpAdapter;

  protected void initViews()
  {
    this.titleText.setText("使用帮助");
    this.contentLayout.setBackgroundColor(getResources().getColor(R.color.white));
    // Titles are appended rather than replaced, so every call to initViews adds another full set
    // of rows.
    for (int n = 0; n < this.questionTitles.length; n++)
      this.questions.add(this.questionTitles[n]);
    this.helpAdapter = new ParentListAdapter(this.activity, this.questions);
    this.helpList.setAdapter(this.helpAdapter);
    this.helpList.setOnItemClickListener(new HelpItemClickListener(this));
  }

  protected void onMoreItemClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.rl_title_right:
      // Not logged in: open login; otherwise ask before logging out
      if ("登录".equals(this.loginText.getText()))
      {
        // The match is on the exact label text. Any other text goes to the logout prompt, and so
        // does null, because equals(null) returns false.
        UserSession.startLoginActivity(this, true);
        return;
      }
      this.dialog = new MessageDialog(this, "是否需要安全退出？", new LogoutClickListener(this), null);
      return;
    case R.id.btn_title_left:
      finish();
      return;
    case R.id.layout_bottom:
      {
        // The phone number follows the ':' in the label text
        String str = this.phoneText.getText().toString().split(":")[1];
        // str is the text between the first and second ':'. For example, a label of "Tel:123"
        // gives "123". A label with no ':' throws ArrayIndexOutOfBoundsException before this line
        // is reached.
        DialUtil.showDialConfirm(new MessageDialog(this), str, this);
        return;
      }
    }
  }

  @Override
  protected void onResume()
  {
    // Runs before super.onResume, so loginText is current by the time a title-right tap compares
    // it with "登录".
    CommonUtils.updateLoginStatus(this.loginText, this.loginIcon);
    super.onResume();
  }
}
