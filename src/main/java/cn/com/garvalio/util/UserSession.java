/*
 * Process-wide login state held in static fields: the UserAgent from login, a token, net values
 * and announcements. A null UserAgent means logged out, and most getters guard against it by
 * returning null or an empty string; a few read user_info directly and need a logged-in user. The
 * class also starts the login and cash activities with intent extras, and broadcasts open and
 * close events for the root activity.
 */
package cn.com.garvalio.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.garvalio.bean.GetAnnouncementBean.Announ;
import cn.com.garvalio.bean.LoginBean.Funds;
import cn.com.garvalio.bean.LoginBean.UserAgent;
import cn.com.garvalio.bean.LoginBean.UserInfo;
import cn.com.garvalio.bean.QueryNetvalue.Netvalue;
import cn.com.garvalio.home.HomeActivity;
import cn.com.garvalio.login.LoginActivity_;
import cn.com.garvalio.tocash.TocashActivity_;

import java.util.ArrayList;

public class UserSession {

	private static String token;
	
	private static UserAgent userAgent;

	private static ArrayList<Netvalue> netvalues;

	private static ArrayList<Announ> announcements;

	public static UserAgent getUserAgent() {
		return userAgent;
	}

	/**
	 * Sends the close broadcast unless called from HomeActivity, then clears only the UserAgent.
	 * The token, net values and announcements stay set.
	 */
	public static void logout(Context context) {
		if (!(context instanceof HomeActivity)) {
			broadcastRootClosed(context);
		}
		userAgent = null;
	}


	/*************************************************** UI Action ***************************************************/

	public static void startLoginActivity(Context context, boolean finish) {
		// The boolean goes into the finish extra. The variants below add isOverTime, skip_type
		// with fund_tag, or skip_type with a parcelable Netvalue list.
		Intent intent = LoginActivity_.createIntent(context).build();
		intent.putExtra("finish", finish);
		context.startActivity(intent);
	}
	public static void startLoginOverTime(Context context, boolean finish,boolean isOverTime) {
		Intent intent = LoginActivity_.createIntent(context).build();
		intent.putExtra("finish", finish);
    	intent.putExtra("isOverTime",isOverTime);
		context.startActivity(intent);
	}

	public static void startLoginWithFundTag(Context context, boolean finish, int skip_type,
			int fundTag) {
		Intent intent = LoginActivity_.createIntent(context).build();
		intent.putExtra("finish", finish);
		intent.putExtra("skip_type", skip_type);
		intent.putExtra("fund_tag", fundTag);
		context.startActivity(intent);
		
	}

	public static void startLoginWithNetvalue(Context context, boolean finish,
			int skip_type, ArrayList<Netvalue> netvalue) {
		Intent intent = LoginActivity_.createIntent(context).build();
		intent.putExtra("finish", finish);
		intent.putExtra("skip_type", skip_type);
		intent.putParcelableArrayListExtra("Netvalue", netvalue);
		context.startActivity(intent);
	}

	public static void setUserAgent(UserAgent userAgent_) {
		userAgent = userAgent_;
	}
	
	public static void setToken(String tk){
		token = tk;
	}
	
	public static String getToken(){
		return token;
	}

	public static void setNetvalues(ArrayList<Netvalue> nvalues) {
		netvalues = nvalues;
	}

	public static ArrayList<Netvalue> getNetvalues() {
		return netvalues;
	}
	
	/**
	 * Same assignment as setNetvalues: the list is stored by reference.
	 */
	public static void replaceNetvalues(ArrayList<Netvalue> nvalues){
		netvalues = nvalues;
	}

	/**
	 * Both root broadcasts use the action root_closed_activity and differ only in the id extra: 1
	 * here for closed, 0 in broadcastRootOpened.
	 */
	public static void broadcastRootClosed(Context context) {
		Intent intent = new Intent("root_closed_activity");
		intent.putExtra("root_closed_activity_id",
				1);
		context.sendBroadcast(intent);
	}
	
	/**
	 * Turns an empty list into null, so callers need only a null check.
	 */
	public static ArrayList<Netvalue> getValidNetvalues(){
		if(netvalues != null && !netvalues.isEmpty()){
			return netvalues;
		}
		return null;
	}

	public static void setAnnouncements(ArrayList<Announ> announ_list) {
		announcements = announ_list;
	}

	public static void broadcastRootOpened(Context context) {
		Intent intent = new Intent("root_closed_activity");
		intent.putExtra("root_closed_activity_id",
				0);
		context.sendBroadcast(intent);
	}

	public static void startTocash(Context context) {
		context.startActivity(TocashActivity_.createIntentBuilder(context).getIntent());
	}

	/**
	 * Logged in means the UserAgent has a non-empty sessionkey. A null UserAgent gives the empty
	 * string and so false.
	 */
	public static boolean isLoggedIn() {
		return !TextUtils.isEmpty(getSessionKey());
	}

	public static String getSessionKey() {
		return userAgent == null ? "" : userAgent.sessionkey;
	}
	
	public static String getIdNo(){
		return (userAgent != null && userAgent.user_info != null) ? userAgent.user_info.idno : null;
	}
	
	public static String getIdType(){
		return (userAgent != null && userAgent.user_info != null) ? userAgent.user_info.id_type : null;
	}

	public static String getFundAccount() {
		return (userAgent != null && userAgent.user_info != null) ? userAgent.user_info.fundacco
				: null;
	}
	
	/**
	 * Returns the same idno field as getIdNo; getIdTypeName likewise mirrors getIdType.
	 */
	public static String getIdCardNumber() {
		return (userAgent != null && userAgent.user_info != null) ? userAgent.user_info.idno
				: null;
	}

	public static String getIdTypeName() {
		return (userAgent != null && userAgent.user_info != null) ? userAgent.user_info.id_type
				: null;
	}

	/**
	 * Builds a short form of address. With a non-empty sex, it is the first character of
	 * customer_appellation plus 先生 for sex 1 or 女士 otherwise, so ABC with sex 1 gives A先生. With an
	 * empty sex it is the full appellation. With no user or no appellation it is an empty string.
	 */
	public static String getCustomerTitle() {
		return (userAgent != null && userAgent.user_info != null && !TextUtils
				.isEmpty(userAgent.user_info.customer_appellation)) ? !TextUtils
				.isEmpty(userAgent.user_info.sex) ? userAgent.user_info.customer_appellation
						.substring(0, 1)
						+ ("1".equals(userAgent.user_info.sex) ? "先生"
								: "女士")
						: userAgent.user_info.customer_appellation
				: "";
	}

	public static String getCustomerAppellation() {
		return (userAgent != null && userAgent.user_info != null && !TextUtils
				.isEmpty(userAgent.user_info.customer_appellation)) ? userAgent.user_info.customer_appellation
				: "";
	}

	/**
	 * Unlike the getters above, this method and the next three read userAgent.user_info without a
	 * check, so they need a logged-in user with user_info set.
	 */
	public static String getSex() {
		return !TextUtils.isEmpty(userAgent.user_info.sex) ? userAgent.user_info.sex
				: "";
	}

	public static String getTelephone() {
		return !TextUtils.isEmpty(userAgent.user_info.telephone) ? userAgent.user_info.telephone
				: "";
	}

	public static String getIdNoOrEmpty() {
		return !TextUtils.isEmpty(userAgent.user_info.idno) ? userAgent.user_info.idno
				: "";
	}

	/**
	 * 风险评估处理
	 */
	public static boolean isRiskAssessed() {
		// True only when riskexpired is non-empty and not 0: 1 gives true, while 0 or an empty
		// value gives false.
		return !TextUtils.isEmpty(userAgent.user_info.riskexpired)
				&& !"0"
						.equals(userAgent.user_info.riskexpired);
	}

	public static UserInfo getUserInfo() {
		return userAgent == null ? null : userAgent.user_info;
	}

	/**
	 * Returns the empty string only when there is no user info. A present user_info with a null
	 * fundacco still returns null.
	 */
	public static String getFundAccountOrEmpty() {
		return getUserInfo() == null ? "" : userAgent.user_info.fundacco;
	}

	public static ArrayList<Funds> getFunds() {
		return userAgent == null ? null : userAgent.funds;
	}

	public static String getTelephoneOrEmpty() {
		return (userAgent != null && userAgent.user_info != null) ? userAgent.user_info.telephone : "";
	}

	public static ArrayList<Announ> getAnnouncements() {
		return announcements;
	}
}
