/*
 * Shows a titled screen with contentLayout hidden and a bottom strip that offers to dial a number.
 * onViewClick closes the screen on the back button or passes the number from phoneView to
 * DialUtil's confirm dialog.
 */
package cn.com.garvalio.more;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.view.MessageDialog;

public class SafeCenterActivity extends BaseActivity {

	protected ImageButton backButton;

	protected TextView titleView;

	protected TextView subtitleView;

	protected ImageView logoImage;

	protected RelativeLayout contentLayout;

	protected TextView phoneView;

	protected LinearLayout bottomLayout;

	protected Button primaryButton;

	protected Button secondaryButton;

	protected void initViews() {
		titleView.setText("安全中心");
		contentLayout.setVisibility(View.GONE);
	}

	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_left: {
			finish();
			break;
		}
		case R.id.layout_bottom: {
			// Takes the text between the first and second colon, e.g. "Tel:12345" gives "12345".
			String[] array = phoneView.getText().toString().split(":");
			String phone = array[1];
			DialUtil.showDialConfirm(new MessageDialog(this), phone, this);
			break;
		}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
