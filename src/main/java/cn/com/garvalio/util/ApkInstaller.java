/*
 * Hands a downloaded APK to the system installer by starting an ACTION_VIEW intent whose data is
 * the file's Uri and whose type is the package-archive MIME type.
 */
package cn.com.garvalio.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ApkInstaller {

	// 打开系统安装界面安装下载的apk
	public static void install(File apk, Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
