/*
 * Runs the More screen's shared behaviour. onViewClick routes each tapped row by view id to
 * another screen, a login or logout prompt, a dial confirmation or an update check. The check
 * fetches JSON over HTTP, and handleUpdateJson parses it with Gson and compares versions. When the
 * server version is newer, it builds an optional or forced update dialog and keeps it in
 * messageDialog. Choosing to update leads to startDownload, which shows downloadDialog, downloads
 * the file and passes it to installApk. onResume syncs the login label, avatar and logout button
 * with UserSession.
 */
package cn.com.garvalio.more;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garvalio.BaseActivity;
import cn.com.garvalio.R;
import cn.com.garvalio.SplashActivity;
import cn.com.garvalio.bean.UpdateInfoBean;
import cn.com.garvalio.util.ActivityLauncher;
import cn.com.garvalio.util.ApkInstaller;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.DialUtil;
import cn.com.garvalio.util.FileDownloader;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

import com.common.ErrorReporter;
import com.common.HttpUtil;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class MoreBaseActivity extends BaseActivity {

	protected ImageButton backButton;
	protected RelativeLayout loginLayout;
	protected ImageView avatarView;

	protected TextView loginStatusText;
	protected Button logoutButton;
	
	protected LinearLayout tipLayout;
	protected TextView versionText;
	
	protected RelativeLayout messageLayout;
	protected RelativeLayout safeLayout;
	protected RelativeLayout lockLayout;
	protected RelativeLayout lambLayout;
	protected RelativeLayout noticeLayout;
	protected RelativeLayout aboutLayout;
	
	protected RelativeLayout headerLayout;
	protected RelativeLayout footerLayout;
	
	protected TextView titleView;
	
	/**
	 * Created by startDownload and dismissed by installApk, so installApk depends on startDownload
	 * having set it first.
	 */
	private ProgressDialog downloadDialog;
	
	/**
	 * Holds the update prompt built in handleUpdateJson. startDownload dismisses it, so it must be
	 * set before a download starts.
	 */
	protected MessageDialog messageDialog;

	/**
	 * Holds whichever logout confirmation onViewClick built most recently.
	 */
	protected MessageDialog secondaryDialog;
	
	/**
	 * 更新标题
	 */
	protected void initTitle() {
		MobclickAgent.onEvent(this, "enter_more");
		titleView.setText("更多");
		tipLayout.setVisibility(View.GONE);
	}
	
	protected void onViewClick(View view) {
		Logger.logDebug("MoreActivity", "id = " + view.getId());
		switch (view.getId()) {
		case R.id.rl_title_right:
			// The label text picks the branch. When it equals the login text the user is sent to
			// log in; any other text is treated as a logged-in state, and a logout confirmation is
			// built.
			if ("登录".equals(loginStatusText.getText())) {
				UserSession.startLoginActivity(this, true);
			} else {
				//退出登录
				secondaryDialog=new MessageDialog(MoreBaseActivity.this, "是否需要安全退出？",new LogoutDialogListener(this),null);
				
			}
			
			break;
		case R.id.rl_more_lamb:
			MoreLambActivity_.intent(this).launch();
			break;
		case R.id.rl_more_message:
			MoreMessageActivity_.intent(this).start();
			break;
		case R.id.rl_more_safe:
			MoreSafeActivity_.intent(this).start();
			break;
		case R.id.rl_more_lock:
			// Lock settings open only while a session exists; otherwise the flow goes through
			// ActivityLauncher.openLoginForLock.
			if(UserSession.isLoggedIn()){
				ActivityLauncher.openMoreLock(this);
			}else{
				ActivityLauncher.openLoginForLock(MoreBaseActivity.this.activity);
			}
			break;
		case R.id.rl_more_notice:
			MoreNoticeActivity_.intent(this).start();
			break;
		case R.id.rl_more_info:
			// Explicit Intent to the detail screen, carrying helpsNum 17, isNotitle true and a
			// title extra.
			Intent intent = new Intent();
			intent.setClass(MoreBaseActivity.this, MoreLambDetailActivity_.class);
			intent.putExtra("helpsNum", 17);
			intent.putExtra("isNotitle", true);
			intent.putExtra("title", "关于我们");
			startActivity(intent);
			break;
		case R.id.rl_more_strategy:
			ActivityLauncher.openStrategy(MoreBaseActivity.this.activity);
			break;
		case R.id.rl_more_search:
			checkUpdate();
			break;
		case R.id.btn_more_login_out://退出
			// Builds the same logout confirmation as the title-right branch, but through setters,
			// and also attaches a cancel listener.
			secondaryDialog = new MessageDialog(MoreBaseActivity.this);
			secondaryDialog.setTitle("温馨提示");
			secondaryDialog.setMessage("是否需要安全退出？");
			secondaryDialog.setConfirmListener(new LogoutDialogListener(this));
			secondaryDialog.setCancelListener(new MoreClickListener(this));
			break;
		case R.id.layout_bottom:
			// Same parsing as the help screens: the number is the text between the first and
			// second colon, and the text must contain a colon.
			String phone = versionText.getText().toString().split(":")[1];
			DialUtil.showDialConfirm(new MessageDialog(MoreBaseActivity.this), phone, this);
			break;
		case R.id.btn_title_left://返回
			finish();
			break;

		default:
			break;
		}
		
	}
	
	/** 显示最新版本提示 */
	private void showLatestVersionTip(String currentVersion) {
		// Wraps the current version name in the up-to-date message; for example, version 1.0 is
		// inserted right after the "v".
		StringBuilder msg = new StringBuilder();
		msg.append("当前为版本为 v");
		msg.append(currentVersion);
		msg.append("，已是最新版本");
		new MessageDialog(MoreBaseActivity.this, "温馨提示", msg.toString(), "确定");
	}
	
	final void startDownload(String upgradeUrl) {
        // The progress dialog is created and shown before the download because it is handed to
        // FileDownloader.downloadFile.
        downloadDialog = new ProgressDialog(activity);//创建进度条对象
        downloadDialog.setMessage("正在下载新的apk");//设置提示信息
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置ProgressDialog的进度条风格
        downloadDialog.show();//显示进度条
        downloadApkFile(upgradeUrl);//文件下载
        // The update prompt is dismissed only after downloadApkFile returns, and that call already
        // includes the install step.
        messageDialog.dismiss();
    }
	
	 /**
     * 安装从网络下载的apk文件
     * 
     * @param file
     */
	protected void installApk(File file) {
		// The progress dialog closes first whatever the outcome. A null file, or one failing
		// SplashActivity.matchesInstalledSignature, ends in a failure toast instead of an install.
		downloadDialog.dismiss();//结束对话框
		if(file!=null && SplashActivity.matchesInstalledSignature(activity, file)){
	        ApkInstaller.install(file,activity);
		}else{
			Toast.makeText(activity, "下载更新失败", Toast.LENGTH_SHORT).show(); 
		}
	}

    /**
     * 解析更新信息并提示用户
     * 
     */
	protected void handleUpdateJson(String upStr) {
		
		// Null or empty input shows the server-busy dialog and returns before Gson is used.
		if(TextUtils.isEmpty(upStr)){
			Logger.logError("MoreActivity", "json数据为空");
			MessageDialog.showServerBusyDialog(MoreBaseActivity.this);
			
			return;
		}
		
		UpdateInfoBean updateinfo = null; 
        Gson gson = new Gson();
        try {
        	// A parse exception sends the timeout message and returns, so this method builds no
        	// dialog on that path.
        	updateinfo = gson.fromJson(upStr, UpdateInfoBean.class);//解析，Gson直接返回了对象
		} catch (Exception e) {
			sendTimeoutMessage();
			Logger.logError("MoreActivity", "Gson解析数据时发生异常");
			e.printStackTrace(); 
			return;
		}
		
		// Gson yields null for input such as the JSON literal null; that case gets its own failure
		// dialog.
		if(updateinfo == null){
			new MessageDialog(MoreBaseActivity.this, "温馨提示", "获取更新信息失败，请稍后再试", "确定");
			return;
		}
		
		//获取外网版本号
		String version = updateinfo.getVersion();
		//获取当前版本号
		String currentVersion = CommonUtils.getAppVersionName(activity);
		Log.v("MoreActivity", "当前版本：" + currentVersion + ", 服务器版本：" + version);
		System.out.println("当前版本：" + currentVersion + ", 服务器版本：" + version);
		// Turns true only when the server version is non-empty, contains a dot and parses to a
		// higher code than the current version. Any exception from parsing leaves it false, so the
		// up-to-date tip is shown.
		boolean needUpdate = false;
		try {
			if(!TextUtils.isEmpty(version) && version.contains(".")){
				int vToI = SplashActivity.parseVersionCode(version);
				int ccVToI = SplashActivity.parseVersionCode(currentVersion);
				if (ccVToI < vToI) {
					needUpdate = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		/** 需要升级时 */
		if (needUpdate) {
			String tip = updateinfo.getMessage();
			String downloadURL = updateinfo.getUpgrade_url();
			/** 没有设定强制更新 */
			if ("false".equals(updateinfo.getForce_upgrade())) {
				messageDialog = new MessageDialog(MoreBaseActivity.this,
					tip, "温馨提示", 
					"取消", "更新", 
					new ModifyBankCardClickListener(this), 
					new ActionClickListener(this, downloadURL)
				);
			}
			/** 设定强制更新 */
			else {
				messageDialog = new MessageDialog(MoreBaseActivity.this, 
					tip, "温馨提示", 
					"退出", "更新", 
					new ActivityRefreshClickListener(this),
					new DownloadInstallClickListener(this, downloadURL)
				);
			}
		} else {
			showLatestVersionTip(currentVersion);
		}
    }

	 /**
     * 真正下载文件的函数
     * 
     * @param httpUrl
     */
	protected void downloadApkFile(String httpUrl) {
		// Download and install run one after the other on the calling thread. installApk receives
		// whatever downloadFile returns, null included.
		File file = FileDownloader.downloadFile(httpUrl,downloadDialog,activity);		
		installApk(file);
	}
	
	/** 检查更新。 */
	protected void checkUpdate() {
		// sendExitMessage and sendResetMessage bracket the request. Exceptions are caught before
		// the reset call, so it runs on both the success and failure paths.
		sendExitMessage();
		String json = null;
		try {
			// The installed version name is appended as the ver query parameter.
			String path = "http://updates.example/appum/upgrade_info?project_id=PROJECT_ID&os=android&ver=" + CommonUtils.getAppVersionName(MoreBaseActivity.this);
			Logger.logDebug("MoreActivity", "查询：安卓的版本更新查询：" + path);
			json = HttpUtil.request(MoreBaseActivity.this, path, "get");	
			Logger.logDebug("MoreActivity", "查询：安卓的版本更新查询json==" + json);
			handleUpdateJson(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
			Logger.logDebug("MoreActivity", "获取json数据时发了生异常");
			e.printStackTrace();
		}
		sendResetMessage();
		return;
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    switch (requestCode) {
	        // Request code 99 with RESULT_OK opens lock settings; every result, this one included,
	        // still goes on to super.
	        case 99:
	            if (resultCode == RESULT_OK) {
	                
	    				ActivityLauncher.openMoreLock(this);
	                
	            }
	            break;
	        }

	        super.onActivityResult(requestCode, resultCode, data);
	    }
	
	@Override
	protected void onResume() {
		// Runs on every resume, so session changes made while the screen was away show up in the
		// label, avatar and logout button on return.
		CommonUtils.updateLoginStatus(loginStatusText,avatarView);
		if(!UserSession.isLoggedIn()){
			logoutButton.setVisibility(View.GONE);
		}else{
			logoutButton.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}
	
}
