/*
 * Splash screen that runs an update check, then makes sure fund net-value data is ready before
 * moving on. startLoading records the start time and calls checkUpgrade. Its response either shows
 * a forced-upgrade dialog, whose buttons lead to exit or to download, signature check and install,
 * or falls through to continueWithNetvalues. That method reuses today's saved entries if present;
 * otherwise fetchNetvalue requests fresh ones, sorts them, publishes them through UserSession and
 * stores them in preferences. Every path that doesn't install ends in finishAfterDelay, which
 * keeps the splash up for at least two seconds.
 */
package cn.com.garvalio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import cn.com.garvalio.bean.QueryNetvalue;
import cn.com.garvalio.bean.QueryNetvalue.Netvalue;
import cn.com.garvalio.bean.StatusBean;
import cn.com.garvalio.bean.UpdateInfoBean;

import cn.com.garvalio.home.HomeActivity;
import cn.com.garvalio.util.ApkInstaller;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.FileDownloader;
import cn.com.garvalio.util.Logger;
import cn.com.garvalio.util.UserSession;
import cn.com.garvalio.view.MessageDialog;

import com.google.gson.Gson;
import com.common.ErrorReporter;
import com.common.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * @Description 开屏页
 */
public class SplashActivity extends BaseActivity {

	/**
	 * Shown by sendExitMessage and hidden by sendResetMessage around each request, so it must be
	 * set before startLoading runs.
	 */
	protected ProgressBar progressBar;
	/**
	 * Created only for a forced upgrade; ExitClickListener and downloadAndInstall both dismiss it.
	 */
	protected MessageDialog upgradeDialog;

	/**
	 * Preference key prefixes. The entry's list index is appended, so the first fund's name lives
	 * under "fundname0".
	 */
	private String fundNameKey = "fundname";
	private String fundCodeKey = "fundcode";
	private String shareTypeKey = "sharetype";
	private String incomeKey = "income";
	private String incomeRatioKey = "incomeratio";
	private String hfIncomeRatioKey = "hf_incomeratio";
	private String hxFIncomeRatioKey = "hx_f_incomeratio";
	private String navDateKey = "navdate";
	/**
	 * Every entry stores the save day, but only "date0" is checked when deciding whether saved
	 * data is current.
	 */
	private String dateKey = "date";
	private String multipleKey = "multiple";

	private ProgressDialog downloadDialog;

	/**
	 * Set in startLoading and read by finishAfterDelay to work out how long the splash has already
	 * shown.
	 */
	private long startTime;

	/**
	 * With no usable list it makes a network fetch; otherwise it goes straight to the delayed
	 * finish.
	 */
	private void continueWithNetvalues(ArrayList<Netvalue> netvalues) {
		boolean nullOrEmpty = netvalues == null || netvalues.isEmpty();
		if (nullOrEmpty) {
			fetchNetvalue();
			return;
		}
		finishAfterDelay();
	}

	private void saveNetvalues(ArrayList<Netvalue> netvalues) {
		if (netvalues == null) {
			return;
		}
		if (netvalues.size() == 0) {
			return;
		}

		// Writes every entry it gets, but the loaders read back indexes 0 and 1 only.
		for (int i = 0; i < netvalues.size(); i++) {
			Netvalue netvalue = netvalues.get(i);
			String tag = String.valueOf(i);
			// The date is put without its own commit; the commit on the next line writes it
			// together with the fund name.
			preferencesEditor
					.putString(dateKey + tag, HomeActivity.getTodayDate());
			preferencesEditor.putString(fundNameKey + tag, netvalue.fundname)
					.commit();
			preferencesEditor.putString(fundCodeKey + tag, netvalue.fundcode)
					.commit();
			preferencesEditor.putString(shareTypeKey + tag, netvalue.sharetype)
					.commit();
			preferencesEditor.putString(incomeKey + tag, netvalue.income)
					.commit();
			preferencesEditor.putString(incomeRatioKey + tag,
					netvalue.incomeratio).commit();
			preferencesEditor
					.putString(hfIncomeRatioKey + tag, netvalue.hf_incomeratio)
					.commit();
			preferencesEditor.putString(hxFIncomeRatioKey + tag,
					netvalue.hx_f_incomeratio).commit();
			preferencesEditor.putString(navDateKey + tag, netvalue.navdate)
					.commit();
			preferencesEditor.putString(multipleKey + tag, netvalue.multiple)
					.commit();
		}
	}

	/**
	 * Returns null when the JSON is empty, unparseable, has a resp_code other than "0", or has no
	 * first body entry. Otherwise it returns the body's netvalue list.
	 */
	private ArrayList<Netvalue> parseNetvalueJson(String json) {
		ArrayList<Netvalue> netvalues = null;

		if (TextUtils.isEmpty(json)) {
			Logger.logError("SplashActivity", "json数据为空");
		} else {
			StatusBean status = null;
			try {
				// The first parse reads only the status block, so a failed response is logged
				// before the full body is parsed.
				status = new Gson().fromJson(json, StatusBean.class);
			} catch (Exception e) {
				Logger.logError("SplashActivity", "Gson解析数据时发生异常");
				e.printStackTrace();
				return null;
			}
			if (status != null && status.status != null) {
				// 判断响应码
				if (!"0".equals(status.status.resp_code)) {
					Logger.logError("SplashActivity", "获取数据失败，响应码："
							+ status.status.resp_code + "，响应信息："
							+ status.status.resp_msg);
				} else {
					// 获取返回数据
					QueryNetvalue bean = null;
					try {
						bean = new Gson().fromJson(json, QueryNetvalue.class);
					} catch (Exception e) {
						Logger.logError("SplashActivity", "Gson解析数据时发生异常");
						e.printStackTrace();
						return null;
					}
					if (bean == null || bean.body == null
							|| bean.body.netvalue == null
							|| bean.body.netvalue.isEmpty()
							|| bean.body.netvalue.get(0) == null) {
						Logger.logError("SplashActivity", "没有获取到首页数据");
					} else {
						netvalues = bean.body.netvalue;
						// 本地数据保存的代码在Splash中进行
					}
				}
			}
		}

		return netvalues;
	}

	/** A version such as "1.2.3", or "1.2" read as "1.2.0", as one number that orders versions. */
	public static int parseVersionCode(String version) {
		String[] parts = (version + ".0.0").split("\\.");
		return Integer.parseInt(parts[0]) * 10000 + Integer.parseInt(parts[1]) * 100
				+ Integer.parseInt(parts[2]);
	}

	/**
	 * The progress dialog must exist before installApk, because FileDownloader is given it to
	 * report progress. The upgrade dialog is closed only after the download call returns.
	 */
	final void downloadAndInstall(String apkUrl) {
		downloadDialog = new ProgressDialog(activity);
		downloadDialog.setMessage("正在下载新的apk");
		downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		downloadDialog.show();
		installApk(apkUrl);
		upgradeDialog.dismiss();
	}

	// 加载缓存净值数据
	private ArrayList<Netvalue> loadCachedNetvalues() {

		ArrayList<Netvalue> cachedNetvalues = new ArrayList<Netvalue>();

		for (int i = 0; i < 2; i++) {
			new Netvalue();
			String tag = String.valueOf(i);
			Netvalue netvalue = new Netvalue();
			netvalue.fundname = preferences.getString(fundNameKey + tag, "");
			netvalue.fundcode = preferences.getString(fundCodeKey + tag, "");
			netvalue.sharetype = preferences.getString(shareTypeKey + tag, "");
			netvalue.income = preferences.getString(incomeKey + tag, "");
			netvalue.incomeratio = preferences.getString(incomeRatioKey + tag, "");
			netvalue.hf_incomeratio = preferences.getString(hfIncomeRatioKey + tag,	"");
			netvalue.hx_f_incomeratio = preferences.getString(hxFIncomeRatioKey + tag, "");
			netvalue.navdate = preferences.getString(navDateKey + tag, "");
			netvalue.multiple = preferences.getString(multipleKey + tag, "");

			cachedNetvalues.add(netvalue);
		}
		return cachedNetvalues;
	}

	// 加载当天已保存的净值数据
	private ArrayList<Netvalue> loadSavedNetvalues() {
		// Saved data counts as current only if entry 0 was saved on today's date. Otherwise null
		// is returned, which makes continueWithNetvalues fetch.
		String savedDate = preferences.getString(dateKey + "0", "");
		String todayDate = HomeActivity.getTodayDate();
		if (!todayDate.equals(savedDate)) {
			return null;
		}
		ArrayList<Netvalue> savedNetvalues = new ArrayList<Netvalue>();
		for (int i = 0; i < 2; i++) {
			new Netvalue();
			String tag = String.valueOf(i);
			Netvalue netvalue = new Netvalue();
			netvalue.fundname = preferences.getString(fundNameKey + tag, "");
			netvalue.fundcode = preferences.getString(fundCodeKey + tag, "");
			netvalue.sharetype = preferences.getString(shareTypeKey + tag, "");
			netvalue.income = preferences.getString(incomeKey + tag, "");
			netvalue.incomeratio = preferences.getString(incomeRatioKey + tag, "");
			netvalue.hf_incomeratio = preferences.getString(hfIncomeRatioKey	+ tag, "");
			netvalue.hx_f_incomeratio = preferences.getString(hxFIncomeRatioKey	+ tag, "");
			netvalue.navdate = preferences.getString(navDateKey + tag, "");
			netvalue.multiple = preferences.getString(multipleKey + tag, "");
			savedNetvalues.add(netvalue);
		}
		return savedNetvalues;
	}

	protected void startLoading() {
		startTime = System.currentTimeMillis();
		checkUpgrade();
	}

	/**
	 * A missing file or a signature mismatch falls back to the normal startup path instead of
	 * installing.
	 */
	protected void onApkDownloaded(File apk) {
		downloadDialog.dismiss();
		if (apk == null) {
			continueWithNetvalues(loadSavedNetvalues());
		} else if (!matchesInstalledSignature(activity, apk)) {
			Logger.logError("SplashActivity", "安装包签名与当前应用不一致");
			continueWithNetvalues(loadSavedNetvalues());
		} else {
			ApkInstaller.install(apk, activity);
		}
	}

	/**
	 * The archive must have the app's own package name, a non-empty signature set, and signatures
	 * equal to the installed app's. Any exception, including one from reading the archive, gives
	 * false.
	 */
	public static boolean matchesInstalledSignature(Context context, File apk) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(
					apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || !context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			return archive.signatures != null && archive.signatures.length > 0
					&& installed.signatures != null
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	protected void onNetvalueResponse(String netvalueJson) {
		ArrayList<Netvalue> netvalues = parseNetvalueJson(netvalueJson);
		// Sorting is skipped for fewer than two entries; larger lists come out highest income
		// ratio first.
		if (netvalues != null && netvalues.size() > 1) {
			Collections.sort(netvalues, new IncomeRatioComparator(this));
		}
			
		// A null result from parsing is still published and startup still finishes; saveNetvalues
		// ignores null or empty lists.
		UserSession.replaceNetvalues(netvalues);
		saveNetvalues(netvalues);
		finishAfterDelay();
	}

	protected void onUpgradeResponse(String upgradeJson) {
		// 如果Json数据为空
		if (TextUtils.isEmpty(upgradeJson)) {
			Logger.logError("SplashActivity", "json数据为空");
			continueWithNetvalues(loadSavedNetvalues());
			return;
		}
		UpdateInfoBean bean = null;
		try {
			bean = new Gson().fromJson(upgradeJson, UpdateInfoBean.class);
		} catch (Exception e) {
			Logger.logError("SplashActivity", "Gson解析数据时发生异常");
			e.printStackTrace();
			continueWithNetvalues(loadSavedNetvalues());
			return;
		}
		if (bean == null) {
			continueWithNetvalues(loadSavedNetvalues());
			return;
		}
		// Without a version and a download URL there is nothing to offer, so startup goes on.
		if (TextUtils.isEmpty(bean.getVersion())
				|| TextUtils.isEmpty(bean.getUpgrade_url())) {
			continueWithNetvalues(loadSavedNetvalues());
			return;
		}
		String versionName = bean.getVersion();
		// 当前版本
		String localVersionName = CommonUtils.getAppVersionName(activity);
		Log.v("SplashActivity", "当前版本：" + localVersionName + ", 服务器版本："
				+ versionName);
		System.out.println("当前版本：" + localVersionName + ", 服务器版本："
				+ versionName);
		boolean needUpdate = false;
		try {
			if (!TextUtils.isEmpty(versionName)) {
				// Only dotted versions are compared. A part that isn't numeric throws, and the
				// catch below leaves needUpdate false. For example, server "2.1" (20100) against
				// local "2.0.5" (20005) needs an update.
				if (versionName.contains(".")) {
					int vname = parseVersionCode(versionName);
					int lname = parseVersionCode(localVersionName);
					if (lname < vname) {
						needUpdate = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (needUpdate) {
			String message = bean.getMessage();
			final String upgrade_url = bean.getUpgrade_url();// 最新版本的地址
			String isforce = bean.getForce_upgrade();// 是否强制更新true or false
			// Only a force_upgrade value of exactly "true" shows the dialog. An optional newer
			// version is passed over silently, and startup continues.
			boolean shouldUpdate = "true".equals(isforce);
			if (shouldUpdate) {
				upgradeDialog = new MessageDialog(this, message, "温馨提示", "退出",
						"更新", new ExitClickListener(this),
						new UpgradeClickListener(this, upgrade_url));
			} else {
				continueWithNetvalues(loadSavedNetvalues());
			}
		} else {
			continueWithNetvalues(loadSavedNetvalues());
		}
	}

	protected void installApk(String apkUrl) {
		File apk = FileDownloader.downloadFile(apkUrl, downloadDialog,
				activity);
		onApkDownloaded(apk); 
	}

	@Override
	public void sendExitMessage() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void sendResetMessage() {
		progressBar.setVisibility(View.GONE);
	}

	protected void finishAfterDelay() {
		long passedTime = System.currentTimeMillis() - startTime;
		// Keeps the splash visible for at least 2000 ms after startLoading. At 500 ms elapsed the
		// delay is 1500 ms; past 2000 ms it is zero.
		long delay = passedTime > 2000 ? 0 : 2000 - passedTime;
		new Handler().postDelayed(new FinishDelayRunnable(this), delay);
	}

	/**
	 * The progress bar is shown before the request and hidden after it, whether the request
	 * succeeds or fails.
	 */
	protected void fetchNetvalue() {
		sendExitMessage();
		try {
			String url = "https://ehome.fundcompany.example/ydapp/client-method/queryNetvalue.json";
			url = CommonUtils.buildSignedUrl(url, null,
					CommonUtils.getAppVersionName(this));
			Logger.logDebug("SplashActivity", "首页：2.10\t基金净值查询请求URL：" + url);
			// 请求返回json
			String json = HttpUtil.request(this, url, "post");
			Logger.logDebug("SplashActivity", "json = " + json);
			onNetvalueResponse(json);
		} catch (Exception e) {
			ErrorReporter.report(e);
			Logger.logError("SplashActivity", "获取josn数据时发生异常");
			// Cached entries always count as non-empty, so a failed fetch finishes startup rather
			// than retrying.
			continueWithNetvalues(loadCachedNetvalues());
		}
		sendResetMessage();
	}

	/**
	 * First step of startLoading. Any exception in the request skips the upgrade check and goes on
	 * with saved data.
	 */
	protected void checkUpgrade() {
		sendExitMessage();
		try {
			String url = "http://upgrade.appvendor.example/appum/upgrade_info?project_id=YOUR_PROJECT_ID&os=android&ver="
					+ CommonUtils.getAppVersionName(this);
			Logger.logDebug("SplashActivity", "查询：安卓的版本更新查询：" + url);
			// 请求后返回json
			String json = HttpUtil.request(this, url, "get");
			Logger.logDebug("SplashActivity", "查询：安卓的版本更新查询json==" + json);
			onUpgradeResponse(json);
		} catch (Exception e) {
			Logger.logDebug("SplashActivity", "获取json数据时发了生异常");
			e.printStackTrace();
			continueWithNetvalues(loadSavedNetvalues());
		}
		sendResetMessage();
	}
}
