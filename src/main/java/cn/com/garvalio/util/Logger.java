/*
 * Static error, warning and debug calls, each taking a tag and a message, used across this
 * package.
 */
package cn.com.garvalio.util;

// Log output is disabled; these methods do nothing.
public class Logger {
	public static void logError(String tag, String message) {
	}

	public static void logWarn(String tag, String message) {
	}

	public static void logDebug(String tag, String message) {
	}
}
