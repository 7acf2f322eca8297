// Stand-in for the pull-to-refresh library's current pull direction.
package com.stay.pull.lib;

/**
 * The direction of the pull being handled: 1 = pulled down (refresh), 2 = pulled up (more).
 */
public class c {
	public static int a;
}
