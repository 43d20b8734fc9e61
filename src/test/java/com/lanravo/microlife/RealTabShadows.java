package com.lanravo.microlife;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.ActivityThread;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

public class RealTabShadows {
	/** An activity that a LocalActivityManager (a tab host, an activity group) starts has that
	 * group as its parent, as on Android. */
	@Implements(Activity.class)
	public static class RealParentActivity extends ShadowActivity {
		@RealObject Activity activity;

		@Implementation
		protected Activity getParent() {
			return reflector(ActivityReflector.class, activity).getParent();
		}

		/** A screen inside a group hands its finish to the group's finishFromChild, whose default
		 * finishes the group, as on Android (Robolectric's finish() only marks the screen). */
		@Implementation
		protected void finish() {
			if (activity.getParent() == null)
				super.finish();
			else
				activity.getParent().finishFromChild(activity);
		}

		/** A request that a tab screen (an activity with no parent) makes for one of its tabs gets its
		 * result back with that tab's id, as on Android, which hands it to that tab's activity
		 * (Robolectric's record of the request drops the id). */
		@Implementation
		protected void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
			reflector(ActivityReflector.class, activity).startActivityFromChild(child, intent, requestCode, options);
			if (requestCode < 0 || activity.getParent() != null)
				return;
			Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
			Map<Intent.FilterComparison, Object> asked = ReflectionHelpers.getField(instrumentation, "intentRequestCodeMap");
			asked.put(new Intent.FilterComparison(intent), ReflectionHelpers.callConstructor(
					ReflectionHelpers.loadClass(getClass().getClassLoader(), "org.robolectric.shadows.ShadowInstrumentation$TargetAndRequestCode"),
					ClassParameter.from(String.class, ReflectionHelpers.getField(child, "mEmbeddedID")), ClassParameter.from(int.class, requestCode)));
		}
	}

	/** An activity group as Android runs it; its shadow extends RealParentActivity, because a shadow
	 * of a subclass must extend the shadow of its superclass (getParent() on a group went through
	 * RealParentActivity's method and failed the cast). */
	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends RealParentActivity {
	}

	@ForType(Activity.class)
	interface ActivityReflector {
		@Direct
		Activity getParent();

		@Direct
		void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options);
	}

	/** TabActivity as Android runs it: the tab host of the content view. */
	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
		@RealObject TabActivity real;

		@Implementation
		protected TabHost getTabHost() {
			return reflector(TabActivityReflector.class, real).getTabHost();
		}

		@Implementation
		protected TabWidget getTabWidget() {
			return reflector(TabActivityReflector.class, real).getTabWidget();
		}
	}

	@ForType(TabActivity.class)
	interface TabActivityReflector {
		@Direct
		TabHost getTabHost();

		@Direct
		TabWidget getTabWidget();
	}

	/** TabHost as Android runs it (no shadowed methods). */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	/** The sdk-sandbox check LocalActivityManager's launches go through needs a context Robolectric's
	 * ActivityThread lacks; an app's own activity is never a sandbox activity. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false, minSdk = 34)
	public static class NoSandboxActivities {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(android.content.Context context, android.content.Intent intent) {
			return false;
		}
	}

	/** TabHost.TabSpec as Android runs it. */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
