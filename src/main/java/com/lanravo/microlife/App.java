package com.lanravo.microlife;

import android.app.Application;
import android.provider.Settings;

/**
 * The application: sets up crash reporting, keeps the screen brightness the system had at start
 * (the exit dialogs put it back) and the state screens share.
 */
public class App extends Application {
	private static App instance;

	/** Screen brightness at start, 0..255. */
	public int brightness = 255;
	/** Whether the system brightness was automatic at start. */
	public boolean autoBrightness;
	/** Unread push messages shown in the notification. */
	public int level;
	/** Group id and message board type of the last chat push (type "1" group, "2" secret, "3" system). */
	public String gid;
	public String type;
	public boolean tabSwitched;
	public boolean enabled = true;
	/** The chat server connection the rooms publish through (set once connected), and whether it is up. */
	public com.c.a.a.a.j publisher;
	public boolean connected;
	/** Pictures picked for a new diary; the big-photo preview removes the ones deleted there. */
	public java.util.List imageList = new java.util.ArrayList();

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		CrashHandler.getInstance().init(getApplicationContext());
		try {
			brightness = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
			autoBrightness = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
	}
}
