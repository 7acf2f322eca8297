/*
 * Supplies Robolectric shadow declarations. The three @Implements classes declare no methods, so
 * calls on TabHost, TabSpec and TabActivity run the framework's own code. The sandbox check is the
 * only method replaced.
 */
package cn.com.garvalio;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

/**
 * The host's configuration, named in robolectric.properties for every run: the real TabHost,
 * TabSpec and TabActivity, in place of Robolectric's shadows that start no tab, and no SDK-sandbox
 * check, which needs a system context that Robolectric lacks, when an activity group starts an
 * activity.
 */
public class HostShadows {

	/**
	 * Extending ShadowViewGroup keeps the view-group shadowing in place while TabHost's own
	 * methods run as real code.
	 */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/**
	 * Extends ShadowActivityGroup, so TabActivity still gets activity-group shadowing.
	 */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {

		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Always returning false means every intent an activity group starts is handled as an
			// ordinary activity intent.
			return false;
		}
	}
}
