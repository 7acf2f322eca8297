/*
 * Runs an activity's loading and error dialogs from message codes. 333 builds a loading dialog
 * with three dots and a progress bar, then starts the lock timer. 666 messages, which reach this
 * handler through ProgressTimerTask and PostProgressRunnable, animate it. 444 stops the timer and
 * closes the dialog. 0 and 1 set the static BaseActivity.autoLockEnabled flag and manage
 * progressDialog, and 555 shows the server-busy dialog. The activity's dialog, progressDialog,
 * lockTimer and counter fields are read and changed here, so any code that touches them must keep
 * the null checks below valid.
 */
package cn.com.garvalio;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.garvalio.query.QueryHistoryActivity;
import cn.com.garvalio.view.MessageDialog;

class DialogHandler extends Handler {

	final BaseActivity activity;

	/**
	 * Views of the dialog most recently built by case 333. They stay set after 444 closes that
	 * dialog; 666 only checks them for null.
	 */
	private ImageView closeButton;
	private ProgressBar progressBar;
	private TextView firstDot;
	private TextView secondDot;
	private TextView thirdDot;

	DialogHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 重置互斥锁
			BaseActivity.autoLockEnabled = true;
			// 去除提示框
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}

			break;

		// 打开互斥锁
		case 1:
			// Opening the lock also means loading failed. Unless one is already showing, it raises
			// a network-error dialog, except in QueryHistoryActivity, which shows none.
			BaseActivity.autoLockEnabled = false;

			if (activity.progressDialog == null && (!(activity instanceof QueryHistoryActivity))) {
				// 显示提示框
				activity.progressDialog = activity.createMessageDialog("温馨提示",
						"数据加载异常，请您检查网络连接是否正常", "确定", null, true);
			}

			break;

		// 显示加载框
		case 333:
			// 如果对话框为已打开，但当前为不可见状态，清空对话框指针
			if (activity.dialog != null && !activity.dialog.isShowing()) {
				activity.dialog = null;
			}
			// No loading dialog is shown while the error dialog from case 1 is still up.
			if (activity.dialog == null && activity.progressDialog == null) {
				activity.dialog = new Dialog(activity,
						R.style.dialog);
				activity.dialog.setContentView(R.layout.view_alert_progress_new);
				// 用户无法取消提示框
				activity.dialog.setCancelable(false);
				// 显示提示框
				activity.dialog.show();

				firstDot = (TextView) activity.dialog
						.findViewById(R.id.tv_alert_progress_dot1);
				secondDot = (TextView) activity.dialog
						.findViewById(R.id.tv_alert_progress_dot2);
				thirdDot = (TextView) activity.dialog
						.findViewById(R.id.tv_alert_progress_dot3);

				// 关闭按钮
				closeButton = (ImageView) activity.dialog
						.findViewById(R.id.iv_alert_progress_del);
				// 获取进度条
				progressBar = (ProgressBar) activity.dialog
						.findViewById(R.id.pb_alert_progress);
				// 进度条最大值
				progressBar.setMax(100);
				// 添加点击监听
				closeButton.setOnClickListener(new DialogDismissListener(this));

				// 启动锁计时器
				activity.startLockTimer();
			}
			break;

		// 关闭加载框
		case 444:
			// 取消定时器
			if (activity.lockTimer != null) {
				activity.lockTimer.cancel();
				activity.lockTimer = null;
				((BaseActivity) activity).counter = 0;
			}

			// 如果对话框正在显示，关闭对话框并清空对话框指针
			if (activity.dialog != null && activity.dialog.isShowing()) {
				activity.dialog.dismiss();
				activity.dialog = null;
			} else {
				// The field is cleared even when the dialog is already hidden, so 333 always
				// starts from an empty state.
				activity.dialog = null;
			}

			break;

		// 刷新进度
		case 666:
			// Returns before touching views once the activity is destroyed, so ticks queued after
			// teardown do nothing.
			if (activity.destroyed) {
				return;
			}
			if (progressBar == null || firstDot == null || secondDot == null
					|| thirdDot == null) {
				break;
			}

			((BaseActivity) activity).counter++;

			// counter % 3 picks how many dots show: 0 gives one dot, 1 gives two, 2 gives three.
			// For example, counters 4, 5 and 6 show two, three and one dot.
			if (((BaseActivity) activity).counter
					% 3 == 0) {

				firstDot.setVisibility(View.VISIBLE);
				secondDot.setVisibility(View.INVISIBLE);
				thirdDot.setVisibility(View.INVISIBLE);

			} else if (((BaseActivity) activity).counter
					% 3 == 1) {

				firstDot.setVisibility(View.VISIBLE);
				secondDot.setVisibility(View.VISIBLE);
				thirdDot.setVisibility(View.INVISIBLE);

			} else {

				firstDot.setVisibility(View.VISIBLE);
				secondDot.setVisibility(View.VISIBLE);
				thirdDot.setVisibility(View.VISIBLE);
			}

			// The cap keeps the bar at 98 of its max of 100, so it never looks complete while
			// loading goes on. Once pinned at 98 (98 % 3 = 2), all three dots stay visible.
			if (((BaseActivity) activity).counter > 98) {

				((BaseActivity) activity).counter = 98;
			}
			progressBar.setProgress(((BaseActivity) activity).counter);

			break;

		case 555:
			if (!activity.destroyed) {
				MessageDialog.showServerBusyDialog(activity.activity);
			}

			break;

		default:
			break;
		}
	}
}
