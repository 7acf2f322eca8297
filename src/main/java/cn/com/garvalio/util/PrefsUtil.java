/*
 * Reads and writes the saved account name and the save-account flag in SharedPreferences through
 * generic string and boolean helpers.
 */
package cn.com.garvalio.util;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PrefsUtil {

	public static void saveAccount(Editor editor, String account) {
		putString(editor, "account", account);
	}
	
	public static String getAccount(SharedPreferences preference){
		return getString(preference, "account");
	}
	

	/**
	 * commit writes synchronously on each call, so every put blocks until the value is stored.
	 */
	public static void putString(Editor editor, String name, String value) {
		editor.putString(name, value).commit();
	}
	
	public static String getString(SharedPreferences preference,  String name){
		return preference.getString(name, "");
	}
	
	public static void putBoolean(Editor editor, String name, boolean value) {
		editor.putBoolean(name, value).commit();
	}

	/**
	 * Defaults to true, so isSaveAccount reports true until false has been saved.
	 */
	public static boolean getBoolean(SharedPreferences preference, String name){
		return preference.getBoolean(name, true);
	}
	
	public static void saveIsSaveAccount(Editor editor, boolean isSave) {
		putBoolean(editor, "isSaveAccount", isSave);
	}
	
	public static boolean isSaveAccount(SharedPreferences preference) {
		return getBoolean(preference, "isSaveAccount");
	}
}
