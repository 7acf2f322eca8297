/*
 * Shared base for the help screens. initHeader sets the title and customer name, and hides the
 * login block when no one is logged in. handleClick maps a view id to one of three actions:
 * building a logout prompt, closing the screen, or a dial confirmation.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

public class HelpActivityBase extends BaseActivity {

	protected RelativeLayout loginLayout;
	protected ImageView avatarView;
	protected TextView userNameView;
	
	protected LinearLayout tipLayout;
	protected TextView versionText;
	
	protected ImageButton backButton;
	protected TextView titleView;
	protected MessageDialog messageDialog;
	
	/**
	 * All the view fields must be assigned before this runs. It only ever hides loginLayout and
	 * never makes it visible again.
	 */
	protected void initHeader() {
		titleView.setText("使用帮助");
		userNameView.setText(UserSession.getCustomerTitle());
		if(!UserSession.isLoggedIn()){
			loginLayout.setVisibility(View.GONE);
		}
	}
	
	protected void handleClick(View view) {
		switch (view.getId()) {
			case R.id.rl_title_right:
				messageDialog=new MessageDialog(HelpActivityBase.this, "是否需要安全退出？",new ExitDialogClickListener(this),null);
				
				break;
			case R.id.btn_title_left:
				finish();
				break;
			case R.id.layout_bottom:
				// The phone number is the text between the first and second colon of the version
				// text, so "Tel:123" gives "123". The text must contain a colon, or index 1 does
				// not exist.
				String phone = versionText.getText().toString().split(":")[1];
				DialUtil.showDialConfirm(new MessageDialog(HelpActivityBase.this), phone, this);
				break;
	
			default:
				break;
		}
	}
	

}
