/*
 * Only prints the throwable's stack trace to standard error; nothing is sent or stored.
 */
package com.common;

/**
 * The app's one error reporter: the screens hand it the exceptions they catch.
 */
public class ErrorReporter {

	public static void report(Throwable throwable) {
		throwable.printStackTrace();
	}
}
