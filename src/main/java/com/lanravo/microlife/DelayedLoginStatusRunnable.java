package com.lanravo.microlife;

import android.os.Handler;

final class DelayedLoginStatusRunnable implements Runnable {
	final MainTab tab;

	DelayedLoginStatusRunnable(MainTab tab) {
		this.tab = tab;
	}

	public final void run() {
		// Waits 200 ms on a new Handler, which needs a Looper on the calling thread, before
		// updating the login status views.
		new Handler().postDelayed(new LoginingStatusRunnable(this), 200L);
	}
}
