/*
 * Lazily creates one shared ContextComponent. The context of the first caller is kept, and
 * contexts passed in later calls are ignored.
 */
package cn.com.garvalio.util;

import android.content.Context;

import com.lib.common.ContextComponent;

public class InstanceHolder {
	private static ContextComponent instance;

	public static ContextComponent getInstance(Context context) {
		if (instance == null) {
			instance = new ContextComponent(context);
		}
		return instance;
	}
}
