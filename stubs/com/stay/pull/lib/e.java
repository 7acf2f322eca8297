// Stand-in for the pull-to-refresh library's refresh listener.
package com.stay.pull.lib;

/**
 * Told when the user pulls the list; {@link c#a} says which way.
 */
public interface e {
	void a();
}
