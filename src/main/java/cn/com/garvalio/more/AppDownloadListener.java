/*
 * Receives WebView download requests from the recommended-apps page. Without mounted external
 * storage it only shows a centered toast. Otherwise it builds a confirmation dialog: confirm hands
 * the URL to the activity to open in another app, and cancel just closes the dialog.
 */
package cn.com.garvalio.more;

import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.webkit.DownloadListener;
import android.widget.Toast;

import cn.com.garvalio.view.MessageDialog;

class AppDownloadListener implements DownloadListener {

	final RecommendedAppBaseActivity activity;

	AppDownloadListener(RecommendedAppBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		Log.d("zhangsan", "onDownloadStart url = " + url);

		// Any state other than MEDIA_MOUNTED, including a read-only mount, counts as no storage.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast toast = Toast.makeText(activity, "需要SD卡。",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			MessageDialog dialog = new MessageDialog(activity);
			dialog.setTitle("温馨提示");
			dialog.setMessage("是否确定下载此应用");
			dialog.setConfirmListener(new DownloadConfirmClickListener(this,
					dialog, url));
			dialog.setCancelListener(new DownloadCancelClickListener(this,
					dialog));
		}
	}
}
