// Stand-in for the Getui push SDK's client settings (the SDK's own code, which the tree lacks): app id and key,
// login state and the silent hours.
package sdk.push.config;

import java.util.Calendar;

public final class ClientState {
	public static String APP_ID = "";
	public static String APP_KEY = "";
	public static String SDK_VERSION = "1.1.2";
	public static String CHANNEL = "";
	public static String DEVICE_TAG = "";
	public static String loginKey = "";
	public static long loginTime;
	public static boolean paused;
	public static boolean loginDeferred;
	public static boolean online;
	public static int manualHeartbeatSeconds;
	/** Silent hours: from silentStart (hour of day) for silentDuration hours. */
	public static int silentStart;
	public static int silentDuration;

	public static void setLoginTime(long time) {
		loginTime = time;
	}

	public static boolean isSilentTime(long time) {
		if (silentDuration <= 0)
			return false;
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int end = silentStart + silentDuration;
		return end > 24 ? hour >= silentStart || hour < end - 24 : hour >= silentStart && hour < end;
	}
}
