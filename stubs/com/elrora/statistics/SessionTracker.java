// Stand-in for the CMCC data-statistics SDK's public facade (its session calls), which the tree
// lacks; it runs the SDK's own DataStatisticsThread (0 = start of a session, 1 = its stop).
// Callers use several names for the same two calls; each is kept. Every screen calls them (a tab
// page resumes with its tab host), so one visit starts when the first screen resumes and stops when
// the last one stops: one session record per visit.
package com.elrora.statistics;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class SessionTracker {
    private static boolean deviceInfoBuilt = false;
    /** The screens resumed and not yet stopped, of the application below. */
    private static final Set<Context> shown = Collections.newSetFromMap(new IdentityHashMap<Context, Boolean>());
    private static Context shownOf;

    private SessionTracker() {
    }

    private static void run(Context context, int action) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (!deviceInfoBuilt) {
            try {
                DataStatisticsThread.buildDeviceInfo(appContext);
                deviceInfoBuilt = true;
            } catch (Exception e) {
                Log.e("CmccDataStatistics", "could not read the device info", e);
            }
        }
        synchronized (shown) {
            if (shownOf != appContext) {
                shown.clear();
                shownOf = appContext;
            }
            boolean none = shown.isEmpty();
            if (action == 0 ? !shown.add(context) || !none : !shown.remove(context) || !shown.isEmpty())
                return;
        }
        new DataStatisticsThread(appContext, action).start();
    }

    public static void onResume(Context context) {
        run(context, 0);
    }

    public static void onStop(Context context) {
        run(context, 1);
    }

    public static void onActivityResume(Context context) {
        run(context, 0);
    }

    public static void onActivityStop(Context context) {
        run(context, 1);
    }

    public static void startSession(Context context) {
        run(context, 0);
    }

    public static void endSession(Context context) {
        run(context, 1);
    }

    public static void stopSession(Context context) {
        run(context, 1);
    }

    public static void start(Context context) {
        run(context, 0);
    }

    public static void stop(Context context) {
        run(context, 1);
    }

    public static void resume(Context context) {
        run(context, 0);
    }

    public static void trackResume(Context context) {
        run(context, 0);
    }

    public static void trackStop(Context context) {
        run(context, 1);
    }
}
