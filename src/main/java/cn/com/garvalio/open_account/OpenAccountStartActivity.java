/*
 * Handles the last screen of opening an account. The result button broadcasts root_closed_activity
 * with id 2, finishes and opens login. The title back button only calls
 * UserSession.broadcastRootClosed, while the system back key finishes first and then calls it.
 */
package cn.com.garvalio.open_account;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.UserSession;

public class OpenAccountStartActivity extends BaseActivity {

	protected ImageView headerImage;
	protected ImageButton backButton;
	protected TextView titleText;
	protected TextView rightText;

	protected RelativeLayout tipLayout;
	protected TextView tipText;
	protected ImageView statusImage;
	protected Button nextButton;

	protected void setupViews() {
		titleText.setText("开户");
		tipLayout.setVisibility(android.view.View.INVISIBLE);
		backButton.setImageResource(R.drawable.icon_common_home);
	}

	protected void handleClick(android.view.View view) {
		switch (view.getId()) {
		case R.id.btn_open_result:
			// The broadcast goes out before finish and the login launch; its action string and the
			// id 2 must match what receivers listen for.
			Intent intent = new Intent("root_closed_activity");
			intent.putExtra("root_closed_activity_id", 2);
			OpenAccountStartActivity.this.sendBroadcast(intent);

			finish();
			ActivityLauncher.openLogin(OpenAccountStartActivity.this);
			break;
		case R.id.btn_title_left:
			UserSession.broadcastRootClosed(OpenAccountStartActivity.this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the default back handling never runs; this finish replaces it.
		finish();
		UserSession.broadcastRootClosed(this);
	}
}
