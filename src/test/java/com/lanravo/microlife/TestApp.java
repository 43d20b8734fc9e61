package com.lanravo.microlife;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app as the tests host it: a default handler for uncaught exceptions stands before the app's
 * CrashHandler, as the platform's does on a device, so that a crash on one of the app's threads is
 * reported and recorded here instead of ending the whole test JVM (CrashHandler exits when no
 * handler stands before it).
 */
public class TestApp extends App {
	public static final List<Throwable> crashes = new CopyOnWriteArrayList<Throwable>();

	@Override
	public void onCreate() {
		crashes.clear();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
			e.printStackTrace();
			crashes.add(e);
		});
		super.onCreate();
	}
}
