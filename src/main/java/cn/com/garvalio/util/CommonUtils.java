/*
 * Static helpers used across the app: building request query strings and parameter maps that carry
 * shared client fields (session, login state, hashed device id, Wi‑Fi MAC), formatting money
 * strings, hashing and hex encoding, small view and system-service helpers, and screening server
 * JSON replies. The request builders call getDeviceIdHash and getMacAddress2; getDeviceIdHash
 * hashes the result of getDeviceUuid through md5 and bytesToHex, and both helpers read from the
 * application instance. formatAmount feeds formatMoney, which chains addThousandsSeparator and
 * padDecimal. The two response checkers parse a StatusBean with Gson, show a MessageDialog for any
 * code other than "0", and attach one of the listener classes that open the login flow.
 */
package cn.com.garvalio.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garvalio.MyApplication_;
import cn.com.garvalio.R;
import cn.com.garvalio.bean.StatusBean;
import cn.com.garvalio.view.MessageDialog;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CommonUtils {

	/**
	 * Uppercase digits indexed by a 4-bit value, so bytesToHex emits uppercase hex such as "3C".
	 */
	private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	
	/**
	 * 拼接URL,添加公共参数
	 * 
	 * @param interfaceURL 请求的服务器地址
	 * @param params 网络请求参数集合
	 * @param app_versionCode 当前应用版本号
	 * @return 返回拼接好的Request_URL
	 */
	public static String buildSignedUrl(String interfaceURL, Map<String, String> params, String app_versionCode) {
		//对特殊字符需要进行URLEncode
		if (null == params) {
			// A null map is replaced by a new one; a non-null map is the caller's own and receives
			// every put below, overwriting any value the caller already had under the same key.
			params = new HashMap<String, String>();

		}

		// The session key, login flag and fund account are read from UserSession at call time, so
		// the query reflects the login state at the moment this runs.
		params.put("merchant_id", "PH_APP");
		params.put("channel", "1");
		params.put("user_type", "p");
		params.put("version", app_versionCode);
		params.put("platform", "Android");
		params.put("sessionkey", UserSession.getSessionKey());
		params.put("UUID", CommonUtils.getDeviceIdHash(MyApplication_.getInstance()));
		params.put("isLogin", UserSession.isLoggedIn()? "2" : "1");
		params.put("fundAcco", UserSession.getFundAccountOrEmpty());
		params.put("request_date", ""); //此处为空串
		params.put("client_IP", ""); //此处为空串
		params.put("mac_address", getMacAddress2(MyApplication_.getInstance()));
		params.put("app_name", "zhizunbao");

		//按照Key排序
		List<String> keys = new ArrayList<String>(params.keySet());
		// Natural String order puts uppercase before lowercase, so "UUID" sorts ahead of
		// "app_name" and "version", and the same map always yields the same query order.
		Collections.sort(keys);

		//拼接String字符串
		StringBuffer requestURL = new StringBuffer();
		for (int i = 0; i < keys.size(); ++i) {
			String name = keys.get(i);
			String value = params.get(name);
			// Skips a key named "sign" and any key whose value is null or empty, so blank fields
			// such as request_date and client_IP never appear; the ampersand is only written once
			// something is already in the buffer.
			if (!"sign".equals(name) && !TextUtils.isEmpty(params.get(name))) {
				// The one-argument URLEncoder.encode uses the platform default charset; only
				// values are encoded, keys are appended as they are.
				requestURL.append((0 == requestURL.length() ? "" : "&") + name + "=" + URLEncoder.encode(value));
			}
		}
		String str = requestURL.toString();

		// The base URL is joined with "?" even when no parameter survived the filter.
		interfaceURL = interfaceURL + "?" + str;

		//接口URL链接
		return interfaceURL;
	}

	/**
	 * Same sorting and filtering as buildSignedUrl, but only the version field is added and values
	 * are appended raw, without URL encoding.
	 */
	public static String buildSortedQuery(String interfaceURL, Map<String, String> params, String app_versionCode) {
		if (null == params) {
			params = new HashMap<String, String>();
		}

		params.put("version", app_versionCode);

		//按照Key排序
		List<String> keys = new ArrayList<String>(params.keySet());
		Collections.sort(keys);

		//拼接String字符串
		StringBuffer requestURL = new StringBuffer();
		for (int i = 0; i < keys.size(); ++i) {
			String name = keys.get(i);
			String value = params.get(name);
			if (!"sign".equals(name) && !TextUtils.isEmpty(params.get(name))) {
				requestURL.append((0 == requestURL.length() ? "" : "&") + name + "=" + value);
			}
		}

		String str = requestURL.toString();
		interfaceURL = interfaceURL + "?" + str;

		//接口URL链接
		return interfaceURL;
	}

	/**
	 * Fills and returns the same map instance (a new one when null) with the shared client fields
	 * buildSignedUrl adds, for callers that send parameters as a map rather than a query string.
	 */
	public static Map<String, String> addCommonParams(String interfaceURL, Map<String, String> params, String app_versionCode) {
		if (null == params) {
			params = new HashMap<String, String>();
		}
		params.put("merchant_id", "PH_APP");
		params.put("channel", "1");
		params.put("user_type", "p");
		params.put("sessionkey", UserSession.getSessionKey());
		params.put("version", app_versionCode);
		params.put("platform", "Android");
		params.put("UUID", CommonUtils.getDeviceIdHash(MyApplication_.getInstance()));
		params.put("isLogin", UserSession.isLoggedIn()? "2" : "1");
		params.put("fundAcco", UserSession.getFundAccountOrEmpty());
		params.put("request_date", ""); //此处为空串
		params.put("client_IP", ""); //此处为空串
		params.put("mac_address", getMacAddress2(MyApplication_.getInstance()));
		params.put("app_name", "zhizunbao");

		return params;
	}

	public static String bytesToHex(byte[] bytes) {
		// Each byte becomes two characters, high nibble first: 0x3C gives (0x3C & 0xF0) >>> 4 = 3
		// and 0x3C & 0xF = 12, so "3C"; masking keeps negative bytes in the range 0 to 15.
		StringBuilder ret = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			ret.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
			ret.append(HEX_DIGITS[bytes[i] & 0xf]);
		}
		return ret.toString();
	}

	/**
	 * 获取设备的UUID，生成md5校验码
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceIdHash(Context context) {
		PackageManager manager = context.getPackageManager();

		// Stays empty when the package lookup throws NameNotFoundException or returns null.
		String deviceIdHash = "";
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			ApplicationInfo appInfo = manager.getApplicationInfo(context.getPackageName(), 0);

			if (info != null && appInfo != null) {
				String appName = (String) manager.getApplicationLabel(appInfo);
				String str = CommonUtils.getDeviceUuid(context);

				// The logged hash is the same value returned below, computed from a second call to
				// getDeviceUuid.
				Logger.logDebug("Utils", md5(str));
				deviceIdHash = md5(CommonUtils.getDeviceUuid(context));
			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return deviceIdHash;
	}

	/**
	 * 获得设备的唯一标识
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceUuid(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		// String concatenation turns a null id, serial or ANDROID_ID into the text "null", so each
		// hashCode call always has a string to work on.
		String tmDevice = "" + tm.getDeviceId();
		String tmSerial = "" + tm.getSimSerialNumber();
		String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		long deviceId_hashcode = androidId.hashCode();
		long tmDevice_hashcode = tmDevice.hashCode();
		// The device-id hash is shifted up 32 bits and ORed with the SIM serial hash to form the
		// low half of the UUID; the ANDROID_ID hash forms the high half.
		long deviceUuid = (tmDevice_hashcode << 32) | tmSerial.hashCode();

		// UUID.toString gives the hyphenated 36-character hex form, which getDeviceIdHash then
		// passes to md5.
		UUID uuid = new UUID(deviceId_hashcode, deviceUuid);

		return uuid.toString();
	}

	public static int getDrawableId(String ImgName) throws IllegalAccessException, NoSuchFieldException {
		// Reads a public static int field of R.drawable by name through reflection; getInt(null)
		// works because the field is static, and an unknown name throws NoSuchFieldException.
		Field f = R.drawable.class.getField(ImgName);
		return f.getInt(null);
	}

	/**
	 * dp 转 px
	 * 
	 * @param context
	 * @param dpValue dp尺寸
	 * @return
	 */
	public static int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to nearest: 11dp at density 1.5 is
		// 16.5, plus 0.5 is 17.0, giving 17.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * MD5 摘要
	 *
	 * @param string
	 * @return
	 */
	public static String md5(String string) {
		String str = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset; the result is 32 uppercase hex
			// characters, or "" if MD5 is unavailable.
			md.update(string.getBytes());
			str = CommonUtils.bytesToHex(md.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * 键盘收起
	 * 
	 * @param activity
	 */
	public static void hideKeyboard(Activity activity, Dialog dialiog) {
		// The activity only supplies the input method service; focus is taken from the dialog, and
		// nothing happens if no view in it has focus.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		//获取当前获得焦点的view
		View view = dialiog.getCurrentFocus();
		if (view != null) {
			//强制关闭键盘
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 根据登录状态设置用户名显示
	 * 
	 * @param userNameTV TextView userName
	 * @param ivArrow 箭头图标
	 */
	public static void updateLoginStatus(TextView userNameTV, ImageView ivArrow) {
		// When logged in only the text changes; the arrow's visibility is left as the caller set
		// it.
		if (!UserSession.isLoggedIn()) { //未登录
			userNameTV.setText("登录");
			ivArrow.setVisibility(View.GONE);
		} else { //已登录
			userNameTV.setText(UserSession.getCustomerTitle());
		}
	}

	public static void setBankIcon(String drawbankId, ImageView bankIcon) {
		// Null or empty ids use the default icon; otherwise "icon_bank_" plus the id is looked up,
		// and any lookup failure also falls back to the default.
		if (TextUtils.isEmpty(drawbankId)) {
			Logger.logError("Utils", "银行icon编号为空");
			bankIcon.setBackgroundResource(R.drawable.icon_bank_default);

		} else {
			try {
				bankIcon.setBackgroundResource(getDrawableId("icon_bank_" + drawbankId));
			} catch (Exception e) {
				Logger.logError("Utils", "没有对应的银行icon，该icon编号为:" + drawbankId);
				bankIcon.setBackgroundResource(R.drawable.icon_bank_default);
				e.printStackTrace();
			}
		}
	}

	/**
	 * 判断当前NetWork是否可用
	 * 
	 * @param context 
	 * @return boolean
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// No active network and an active but unconnected one both count as unavailable.
		if (null == networkInfo || !networkInfo.isConnected()) {
			return false;
		} else {
			return true;
		}
	}

	public static String formatAmount(String str) {
		//是否超过7位(整数)
		boolean isCommaNeeded = false;
		boolean isNegative = false;

		// Every minus sign is stripped and remembered, so formatting works on the magnitude and
		// the sign is put back at the end.
		if (str.contains("-")) {
			str = str.replace("-", "");
			isNegative = true;
		}
		if (!TextUtils.isEmpty(str)) {
			//转换数据类型
			double dbl = Double.parseDouble(str);
			//取消分组
			NumberFormat nf = NumberFormat.getInstance();
			nf.setGroupingUsed(false);

			//保留两位小数点
			DecimalFormat df = new DecimalFormat("0.00");
			// Fixes exactly two decimals, so 1234.5 becomes "1234.50".
			str = df.format(dbl) + "";

			//逗号
			if (str.contains(".")) {
				int point_index = str.indexOf(".");
				// Seven or more integer digits go through addThousandsSeparator with the integer
				// part alone; shorter values are handed to formatMoney below.
				if (point_index >= 7) {
					isCommaNeeded = true;
					str = addThousandsSeparator(str.substring(0, point_index));
				} else {
					isCommaNeeded = false;
				}
			} else {
				if (str.contains("-")) {
					if (str.length() - 1 >= 7) {
						isCommaNeeded = true;
						str = addThousandsSeparator(str);
					} else {
						isCommaNeeded = false;
					}
				} else {
					if (str.length() >= 7) {
						isCommaNeeded = true;
						str = addThousandsSeparator(str);
					} else {
						isCommaNeeded = false;
					}
				}
			}
		}

		// Trace for "-1234.5": the sign is removed, DecimalFormat gives "1234.50", the point sits
		// at index 4, which is below 7, so formatMoney gives "1,234.50" in a comma-grouping
		// locale, and the sign makes it "-1,234.50".
		if (!isCommaNeeded) {
			str = formatMoney(str);
		}

		if (isNegative) {
			str = "-" + str;
		}

		return str;
	}

	public static String formatMoney(String str) {
		//添加千分号
		String str2 = addThousandsSeparator(str);

		String str3 = str2;
		//不足2位小数点补0
		if (!TextUtils.isEmpty(str2)) {
			str3 = padDecimal(str2);
		}

		return str3;
	}

	public static String padDecimal(String str) {
		String str1 = str;
		// "12" becomes "12.00" and "1,234.5" becomes "1,234.50"; text with two or more decimals is
		// left as it is.
		if (!str.contains(".")) { //无点
			str1 = str + ".00";
		} else {
			int s = str.indexOf(".");
			int point = str.substring(s + 1).length();

			if (point == 1) {
				str1 = str + "0";
			}
		}

		return str1;
	}

	/***添加千分符***/
	public static String addThousandsSeparator(String str) {
		String newStr = null;
		try {
			// Any parse failure, such as empty text or text that already contains grouping commas,
			// is caught and yields null.
			double dou = Double.parseDouble(str);
			// Uses the default locale, so the grouping and decimal characters depend on the device
			// locale.
			NumberFormat nf = NumberFormat.getInstance();
			newStr = nf.format(dou);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return newStr;
	}

	public static boolean checkResponse(Context context, String stringResponse) {
		// Returns true only when the reply parses and resp_code is "0"; every other outcome shows
		// a dialog and returns false, with empty text, a Gson failure or a missing status object
		// all showing the server-busy dialog.
		if (TextUtils.isEmpty(stringResponse)) {
			Logger.logError("Utils", "json数据为空");
			MessageDialog.showServerBusyDialog(context);
			return false;
		}
		StatusBean status;
		try {
			status = new Gson().fromJson(stringResponse, StatusBean.class);

		} catch (Exception e) {
			MessageDialog.showServerBusyDialog(context);
			Logger.logError("Utils", "Gson解析数据时发生异常");
			e.printStackTrace();
			return false;
		}

		if (status != null && status.status != null) { //status = {}解析失败
			// Codes "100002" and "-3" get dialogs whose button runs SessionExpiredListener or
			// KickOutListener, both of which open the login flow and clear the user agent; any
			// other non-"0" code shows resp_msg and is logged.
			if ("100002".equals(status.status.resp_code)) {
				new MessageDialog(context, "温馨提示", status.status.resp_msg, "确定", new SessionExpiredListener(context));
				return false;

			} else if ("-3".equals(status.status.resp_code)) {
				new MessageDialog(context, "温馨提示", status.status.resp_msg, "确定", new KickOutListener(context));
				return false;

			} else if (!"0".equals(status.status.resp_code)) {
				new MessageDialog(context, "温馨提示", status.status.resp_msg, "确定");
				Logger.logError("Utils", "获取数据失败，响应码：" + status.status.resp_code + "，响应信息：" + status.status.resp_msg);
				return false;

			} else { //处理数据
				return true;
			}

		} else {
			MessageDialog.showServerBusyDialog(context);
			return false;
		}
	}
	
	/**
	 * Same checks as checkResponse, but codes "100002" and "-3" use listeners that open the login
	 * flow without clearing the user agent, and on success resp_msg is also shown when the flag is
	 * set.
	 */
	public static boolean checkResponseShowSuccess(Context context, String stringResponse, boolean isNeededToShowSuccessDialog) {
		if (TextUtils.isEmpty(stringResponse)) {
			Logger.logError("Utils", "json数据为空");
			MessageDialog.showServerBusyDialog(context);
			return false;
		}
		StatusBean status;
		try {
			status = new Gson().fromJson(stringResponse, StatusBean.class);

		} catch (Exception e) {
			MessageDialog.showServerBusyDialog(context);
			Logger.logError("Utils", "Gson解析数据时发生异常");
			e.printStackTrace();
			return false;
		}

		if (status != null && status.status != null) { //status = {}解析失败
			if ("100002".equals(status.status.resp_code)) {
				//弹框提示,点击后跳转登录
				new MessageDialog(context, "温馨提示", status.status.resp_msg, "确定", new LoginRedirectListener(context));
				return false;

			} else if ("-3".equals(status.status.resp_code)) {
				//弹框提示,点击后跳转登录
				new MessageDialog(context, "温馨提示", status.status.resp_msg, "确定", new LoginRedirectOnErrorListener(context));
				return false;

			} else if (!"0".equals(status.status.resp_code)) {
				new MessageDialog(context, "温馨提示", status.status.resp_msg, "确定");
				Logger.logError("Utils", "获取数据失败，响应码：" + status.status.resp_code + "，响应信息：" + status.status.resp_msg);
				return false;

			} else { //处理数据

				if (isNeededToShowSuccessDialog) {
					new MessageDialog(context, "温馨提示", status.status.resp_msg, "确定");
				}
				return true;
			}

		} else {
			MessageDialog.showServerBusyDialog(context);
			return false;
		}
	}

	/**
	 * 获取应用版本名称
	 * 
	 * @param context
	 * @return
	 */
	public static String getAppVersionName(Context context) {
		PackageManager manager = context.getPackageManager();
		// Stays empty if the package lookup fails.
		String versionName = "";
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	public static String getMacAddress2(Context context) {
		//获取wifi服务  
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// Whatever WifiInfo reports is sent as mac_address; a null or empty value is dropped from
		// the query by buildSignedUrl.
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String macAddress = wifiInfo.getMacAddress();

		return macAddress;
	}

}
