// Stand-in for the Getui push SDK's logger (the SDK's own code, which the tree lacks): each level goes to
// android.util.Log; track() writes the SDK's event trail under its own tag.
package sdk.common.lib.log;

import android.util.Log;

public final class Logger {
	private Logger() {
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void trace(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void track(String event) {
		Log.i("GexinSdkTrack", event);
	}
}
