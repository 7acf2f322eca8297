/*
 * Makes null-safe format checks on mobile numbers and email addresses. They test only the shape,
 * not whether the number or address exists.
 */
package cn.com.garvalio.util;

import java.util.regex.Pattern;

public class Validator {

	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
	/**
	 * The domain needs at least one dot, so a bare host name fails, and \w also admits
	 * underscores.
	 */
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isValidMobile(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	public static boolean isValidEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
