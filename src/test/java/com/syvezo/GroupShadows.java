/*
 * Each nested class is a Robolectric shadow. Three empty ones displace the stock shadows of
 * TabActivity, TabHost and TabHost.TabSpec, and one replaces a static sandbox check with a fixed
 * answer.
 */
package com.syvezo;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's stock shadows of the tab classes are fakes that never start a tab's activity.
 * These take their place and implement nothing, so the real classes run. A tab's or a group's
 * activity then starts through LocalActivityManager, whose sandbox check needs a system context
 * that Robolectric lacks: no activity here is a sandbox's.
 */
public class GroupShadows {

	/**
	 * Each empty shadow extends the shadow of its class's superclass, ActivityGroup or ViewGroup,
	 * so the shadowing of those superclasses still runs.
	 */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Every intent counts as not a sandbox activity's, so LocalActivityManager takes its
			// ordinary start path.
			return false;
		}
	}
}
