/*
 * Calls setVerify on whatever thread runs this, then passes its int result to BindStatusUpdater on
 * the UI thread.
 */
package com.lanravo.microlife;

final class BindStatusLoader implements Runnable {

	final Settings settings;

	BindStatusLoader(Settings settings) {
		this.settings = settings;
	}

	public void run() {
		final int group = settings.setVerify();
		settings.runOnUiThread(new BindStatusUpdater(this, group));
	}

}
