// Stand-in for the sliding menu library's listener told when the menu has opened.
package com.jeremyfeinstein.slidingmenu.lib;

public interface m {
	void a();
}
