/*
 * Asks the details activity to load the topic for its bangId, which is read when the runnable
 * runs, not when it is built.
 */
package com.lanravo.microlife;

final class BangDetailsShowRunnable implements Runnable {

	final Bang_details_default activity;

	BangDetailsShowRunnable(Bang_details_default bang_details_default) {
		activity = bang_details_default;
	}

	public final void run() {
		activity.loadBangDetailsTopic(activity.bangId);
	}
}
